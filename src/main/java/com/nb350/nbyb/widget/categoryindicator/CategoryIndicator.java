/*
 * Shows category rows in a vertical list that owns its adapter; the adapter installs the layout
 * manager when it is constructed. Taps reach the caller's CategoryClickInterceptor. Only a true
 * answer moves the selection, which also scrolls that row toward the centre.
 */
package com.nb350.nbyb.widget.categoryindicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CategoryIndicator extends RecyclerView {

    private CategoryIndicatorAdapter adapter;

    public CategoryIndicator(@NonNull Context context) {
        this(context, null);
    }

    public CategoryIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundColor(Color.parseColor("#F5F5F5"));

        adapter = new CategoryIndicatorAdapter(this);

        setAdapter(adapter);
    }

    /**
     * A null interceptor means taps never change the selection.
     */
    public void setItemClickListener(@Nullable final CategoryClickInterceptor interceptor) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 非空，并且同意切换
                if (interceptor != null && interceptor.shouldSelect(position, CategoryIndicator.this.adapter.getData())) {
                    // 接入方同意切换
                    // 如果这里也不同意切换，可以什么都不做
                    CategoryIndicator.this.adapter.selectPosition(position);
                }
            }
        });
    }

    /**
     * The adapter marks the first item selected before showing the list.
     */
    public void setNewData(List<CategoryItem> data) {
        adapter.setNewData(data);
    }
}
