package com.nb350.nbyb.app;

import android.content.Context;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * BlockCanary配置类
 */
public class BlockCanaryConfig extends com.github.moduth.blockcanary.c_2 {

    /**
     * Returns h(), so both give 1000; changing h() changes both.
     */
    @Override
    public int j() {
        return h();
    }

    @Override
    public List<String> p() {
        // A new list on every call, so callers can change it without touching later results.
        List<String> list = new LinkedList<>();
        list.add("org.chromium");
        return list;
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public int h() {
        return 1000;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public void a(Context context, com.github.moduth.blockcanary.o.a crash) {
    }

    @Override
    public int k() {
        return -1;
    }

    @Override
    public String n() {
        return "unknown";
    }

    /**
     * Returns null, not an empty list.
     */
    @Override
    public List<String> b() {
        return null;
    }

    @Override
    public String l() {
        return "unknown";
    }

    @Override
    public String o() {
        return "uid";
    }

    @Override
    public String m() {
        return "/blockcanary/";
    }

    /**
     * Always throws, so any path that calls r() fails.
     */
    @Override
    public void r(File file) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean s(File[] blockFiles, File zippedFile) {
        return false;
    }
}
