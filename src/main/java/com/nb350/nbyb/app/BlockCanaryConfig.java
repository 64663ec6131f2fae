/*
 * Supplies the settings BlockCanary reads while it watches the main thread. A main-thread stall of
 * 1000 ms counts as a block, and stacks are sampled at that same interval. Each block shows a
 * notification and is written to local files under /blockcanary/. zip returns false and upload
 * always throws, so reports stay on the device. Blocks from org.chromium are whitelisted and their
 * files deleted, and no stack frames are filtered out.
 */
package com.nb350.nbyb.app;

import android.content.Context;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import com.github.moduth.blockcanary.BlockCanaryContext;
import com.github.moduth.blockcanary.internal.BlockInfo;

/**
 * BlockCanary配置类
 */
public class BlockCanaryConfig extends BlockCanaryContext {

    /**
     * Returns provideBlockThreshold(), so both give 1000; changing one changes both.
     */
    @Override
    public int provideDumpInterval() {
        return provideBlockThreshold();
    }

    @Override
    public List<String> provideWhiteList() {
        List<String> list = new LinkedList<>();
        list.add("org.chromium");
        return list;
    }

    @Override
    public boolean deleteFilesInWhiteList() {
        return true;
    }

    @Override
    public boolean filterNonConcernStack() {
        return false;
    }

    @Override
    public int provideBlockThreshold() {
        // The value is in milliseconds, so a main-thread message that runs longer than one second
        // is reported as a block.
        return 1000;
    }

    @Override
    public boolean displayNotification() {
        return true;
    }

    @Override
    public void onBlock(Context context, BlockInfo crash) {
    }

    @Override
    public int provideMonitorDuration() {
        return -1;
    }

    @Override
    public String provideNetworkType() {
        return "unknown";
    }

    @Override
    public List<String> concernPackages() {
        return null;
    }

    @Override
    public String provideQualifier() {
        return "unknown";
    }

    @Override
    public String provideUid() {
        return "uid";
    }

    @Override
    public String providePath() {
        return "/blockcanary/";
    }

    /**
     * Always throws, so any path that calls upload() fails.
     */
    @Override
    public void upload(File file) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean zip(File[] blockFiles, File zippedFile) {
        return false;
    }
}
