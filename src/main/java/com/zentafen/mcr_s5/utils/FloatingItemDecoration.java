package com.zentafen.mcr_s5.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 列表分组标题（悬浮吸顶）：keys 为 adapter 位置 -> 分组标题，
 * 在每组第一项上方画标题，并把当前组的标题固定在列表顶部
 */
public class FloatingItemDecoration extends RecyclerView.ItemDecoration {
    private final Map<Integer, String> keys = new HashMap<>();
    /** 标题栏高度(px) */
    public int mTitleHeight;
    private final Paint dividerPaint = new Paint();
    private final Paint titleBgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dividerHeight;
    private final int dividerWidth;
    private final int textPadding;

    public FloatingItemDecoration(Context context, int dividerColor, float dividerHeight, float dividerWidth) {
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        float scaled = context != null ? context.getResources().getDisplayMetrics().scaledDensity : 1f;
        this.dividerHeight = (int) (dividerHeight * density);
        this.dividerWidth = (int) (dividerWidth * density);
        this.mTitleHeight = (int) (25 * density);
        this.textPadding = (int) (12 * density);
        dividerPaint.setColor(dividerColor);
        titleBgPaint.setColor(Color.parseColor("#F2F2F2"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(13 * scaled);
    }

    public void setKeys(Map<Integer, String> keys) {
        this.keys.clear();
        if (keys != null) {
            this.keys.putAll(keys);
        }
    }

    public void setmTitleHeight(int titleHeight) {
        this.mTitleHeight = titleHeight;
    }

    public String getValue(int position) {
        return keys.get(position);
    }

    /** 标题对应的位置，没有返回 null */
    public Integer getKey(String value) {
        for (Map.Entry<Integer, String> entry : keys.entrySet()) {
            if (entry.getValue() != null && entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = keys.containsKey(position) ? mTitleHeight : dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int bottom = child.getTop() - params.topMargin;
            if (keys.containsKey(position)) {
                drawTitle(c, left, right, bottom - mTitleHeight, keys.get(position));
            } else if (dividerHeight > 0) {
                c.drawRect(left + dividerWidth, bottom - dividerHeight, right - dividerWidth, bottom, dividerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (keys.isEmpty() || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String title = titleFor(position);
        if (title == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        // 下一组标题顶上来时把当前标题推出去
        if (keys.containsKey(position + 1) && first.getBottom() < mTitleHeight + top) {
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, left, right, top, title);
    }

    /** 位置所在分组的标题 */
    private String titleFor(int position) {
        int found = -1;
        for (Integer key : keys.keySet()) {
            if (key != null && key <= position && key > found) {
                found = key;
            }
        }
        return found >= 0 ? keys.get(found) : null;
    }

    private void drawTitle(Canvas c, int left, int right, int top, String title) {
        c.drawRect(left, top, right, top + mTitleHeight, titleBgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = top + (mTitleHeight - fm.bottom - fm.top) / 2f;
        c.drawText(title == null ? "" : title, left + textPadding, baseline, textPaint);
    }
}
