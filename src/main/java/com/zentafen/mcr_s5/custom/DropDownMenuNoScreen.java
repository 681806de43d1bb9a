/*
 * Builds a filter bar: a row of tabs above a content area, where tapping a tab drops a panel over
 * the content behind a dimming mask. The constructor lays out the tab row, a thin line and a
 * frame. setMenus then fills in the tabs, the content view, the mask and one panel per tab, all in
 * matching order. The field selectedIndex is the shared state that onTabClicked, closeMenu and the
 * list click handler read or reset. List panels report picks through the listener and write the
 * pick into their tab's title.
 */
package com.zentafen.mcr_s5.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.adapter.StringListAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DropDownMenuNoScreen extends LinearLayout {

    /**
     * Holds the tab whose panel is open, or -1 when none is. It indexes both tabContainer and
     * popupContainer, whose children line up one to one.
     */
    private int selectedIndex = -1;

    private LinearLayout tabContainer;

    private FrameLayout contentContainer;
    private FrameLayout popupContainer;
    private View maskView;

    private int selectedTextColor = 0xff890c85;
    private int normalTextColor = 0xff111111;
    private int maskColor = 0x88888888;
    private int tabTextSize = 14;
    private int normalArrowRes;
    private int selectedArrowRes;
    private int childHeight = -1;

    private boolean highlightSelected = false;

    int backgroundColor = 0xffffffff;
    int screenHeight;

    private List<String> tabTexts;
    public DropDownMenuNoScreen(Context context) {
        this(context, null);
    }

    /**
     * Changes only tabs already added, so a call made before setMenus has no effect.
     */
    public void setTabClickable(boolean clickable) {
        for(int i = 0; i < tabContainer.getChildCount(); i++)
            tabContainer.getChildAt(i).setClickable(clickable);
    }

    public boolean isMenuOpen() {
        return selectedIndex != -1;
    }

    /**
     * The boolean form fires after every tab click with the menu's new open state. The
     * three-argument form fires when an item in a built-in list is tapped, passing the tab index,
     * item position and item text.
     */
    public interface OnSelectDefaultMenuListener {
        void onSelectDefaultMenu(boolean isMenuOpen);
        void onSelectDefaultMenu(int firstPosition, int secondPosition, String name);
    }

    public OnSelectDefaultMenuListener listener;

    public void setOnSelectDefaultMenuListener(OnSelectDefaultMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Needs the containers the constructor builds. The two lists pair by index, so entry i gives
     * the title and panel of tab i. Each map needs an Integer "type_key": the value 2 builds a
     * list from a String[] "type_value", and any other value takes a View from "type_value". An
     * optional Integer "type_position" preselects a list item.
     */
    public void setMenus(List<String> tabTexts,
                            final List<HashMap<String, Object>> viewDatas,
                            View contentView) {

        this.tabTexts = tabTexts;

        if (tabTexts.size() != viewDatas.size())
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal viewDatas.size()");
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }

        // Child order sets drawing order: content at 0, mask at 1 and panels at 2, so an open
        // panel sits above the mask, which covers the content.
        contentContainer.addView(contentView, 0);

        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectedIndex != -1) {
                    ((TextView) tabContainer.getChildAt(selectedIndex)).setTextColor(normalTextColor);
                }
                closeMenu();
            }
        });
        contentContainer.addView(maskView, 1);
        maskView.setVisibility(GONE);

        popupContainer = new FrameLayout(getContext());
        // Starting height is 63.5% of the screen; for example, 1920 px gives (int) 1219.2 = 1219.
        // onMeasure may lower it.
        popupContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.635)));
        popupContainer.setBackgroundColor(backgroundColor);
        popupContainer.setVisibility(GONE);
        contentContainer.addView(popupContainer, 2);
        // Map<("type_key" : type), ("type_value" : typeObject)>
        for (int i = 0; i < viewDatas.size(); i++) {
            HashMap<String, Object> viewData = viewDatas.get(i);
            // Unboxes an Integer, so a missing key or another type throws here, outside the try
            // below.
            final int type = (int) viewData.get("type_key");
            Object typeObj = viewData.get("type_value");
            View subView;
            int select_position = -1;
            // A missing or non-Integer value throws in the cast and is swallowed, leaving -1,
            // which means no preselection.
            try {
                select_position = (int) viewData.get("type_position");
            } catch (Exception e) {
            }
            if (select_position != -1 && select_position < 0) {
                throw new IllegalArgumentException("the select_position must be >= 0");
            }
            // -1 passes the length check, so with three strings the allowed values are -1, 0, 1
            // and 2.
            if (type == 2) {
                if (typeObj instanceof String[] && select_position < ((String[]) typeObj).length) {
                    subView = createListView((String[]) typeObj, i, select_position);
                } else {
                    throw new IllegalArgumentException("the type TYPE_LIST_SIMPLE should mapping String[] and the select_position must be < array length");
                }
            } else {
                if (typeObj instanceof View) {
                    subView = (View) typeObj;
                } else {
                    throw new IllegalArgumentException("the type TYPE_CUSTOM should mapping View");
                }
            }
            // A childHeight of -1 means the attribute was unset, so each panel wraps its content.
            int childHeightHere = childHeight;
            if (childHeightHere == -1)
                childHeightHere = LayoutParams.WRAP_CONTENT;
            subView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, childHeightHere));
            // Added at index i so that popupContainer.getChildAt(i) is tab i's panel, which
            // onTabClicked relies on.
            popupContainer.addView(subView, i);
        }
    }

    public DropDownMenuNoScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenuNoScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Read screen size
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenHeight = wm.getDefaultDisplay().getHeight();
        wm.getDefaultDisplay().getWidth();

        setOrientation(VERTICAL);

        // init style from xml
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        selectedTextColor = a.getColor(7, selectedTextColor);
        highlightSelected = a.getBoolean(6, highlightSelected);
        normalTextColor = a.getColor(8, normalTextColor);
        backgroundColor = a.getColor(1, backgroundColor);
        maskColor = a.getColor(0, maskColor);
        tabTextSize = a.getDimensionPixelSize(4, tabTextSize);
        childHeight = a.getDimensionPixelSize(2, childHeight);
        selectedArrowRes = a.getResourceId(3, selectedArrowRes);
        normalArrowRes = a.getResourceId(5, normalArrowRes);
        a.recycle();

        // init DropDownMenu
        tabContainer = new LinearLayout(context);
        LayoutParams tabMenuParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabContainer.setPadding(0, dpToPx(3), dpToPx(0), dpToPx(3));
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setBackgroundColor(backgroundColor);
        tabContainer.setLayoutParams(tabMenuParams);
        addView(tabContainer, 0);

        View line = new View(getContext());
        line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(0.5f)));
        line.setBackgroundColor(0xffe5e5e5);
        addView(line, 1);

        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentContainer, 2);
    }

    /**
     * Builds a single-choice list for tab firstPosition. A preselected item is marked and written
     * into the tab title before any tap.
     */
    private View createListView(final String[] strings, final int firstPosition, int select_position) {
        final ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);
        final StringListAdapter adapter = new StringListAdapter(getContext(), Arrays.asList(strings));
        if (select_position != -1) {
            adapter.setSelectedPosition(select_position);
            setMenuTitle(firstPosition, strings[select_position]);
        }
        listView.setAdapter(adapter);
        // The title is set before closeMenu because closeMenu resets selectedIndex to -1. The
        // listener is called last, with the tab index, position and item text.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                setMenuTitle(selectedIndex, strings[position]);
                closeMenu();
                listener.onSelectDefaultMenu(firstPosition, position, adapter.getItem(position));

            }
        });
        return listView;
    }

    /**
     * Appends one single-line, centred, ellipsized tab with the normal arrow on its right, and
     * sends its clicks to onTabClicked.
     */
    public void addTab(List<String> tabTexts, int tabIndex) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        tab.setSingleLine(true);
        // WRAP_CONTENT with weight 1.0 gives every tab an equal share of the row's spare width;
        // the height is fixed at 35 dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dpToPx(35), 1.0f);
        tab.setLayoutParams(params);
        tab.setTextColor(normalTextColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(normalArrowRes), null);
        tab.setText(tabTexts.get(tabIndex));
        tab.setPadding(dpToPx(10), 0, dpToPx(10), 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onTabClicked(tab);
            }
        });
        tabContainer.addView(tab);
        // Reapplied on each call; dividers draw only between tabs, so a lone tab shows none.
        tabContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabContainer.setDividerDrawable(getResources().getDrawable(R.drawable.grey_divider_short));
    }


    /**
     * The parameter shadows the field, so the caller picks the tab. The selected colour applies
     * only when highlightSelected is on.
     */
    public void setMenuTitle(int selectedIndex, String text) {
        if (selectedIndex != -1) {
            if (highlightSelected) {
                ((TextView) tabContainer.getChildAt(selectedIndex)).setTextColor(selectedTextColor);
            } else {
                ((TextView) tabContainer.getChildAt(selectedIndex)).setTextColor(normalTextColor);
            }
            ((TextView) tabContainer.getChildAt(selectedIndex)).setText(text);
        }
        // Either of the two catch-all labels restores the tab's original title from tabTexts.
        if (text.equals("全部") || text.equals("不限"))
            ((TextView) tabContainer.getChildAt(selectedIndex)).setText(tabTexts.get(selectedIndex));
        else
            ((TextView) tabContainer.getChildAt(selectedIndex)).setText(text);
    }


    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Does nothing when already closed. Otherwise it resets the open tab's colour and arrow,
        // hides the panel and mask with animations, and marks the menu closed.
        if (selectedIndex != -1) {
            ((TextView) tabContainer.getChildAt(selectedIndex)).setTextColor(normalTextColor);
            ((TextView) tabContainer.getChildAt(selectedIndex)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(normalArrowRes), null);
            popupContainer.setVisibility(View.GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pop_menu_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pop_menu_in));
            selectedIndex = -1;
        }
    }

    public void close() {
        closeMenu();
    }

    /**
     * Finds the clicked tab by identity; tapping it again closes the menu. Every other tab gets
     * normal styling and has its panel hidden, so at most one panel shows.
     */
    private void onTabClicked(View view) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            if (view == tabContainer.getChildAt(i)) {
                if (selectedIndex == i) {
                    closeMenu();
                } else {
                    if (selectedIndex == -1) {
                        popupContainer.setVisibility(View.VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pop_menu_in));
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.mask_in));
                        popupContainer.getChildAt(i).setVisibility(View.VISIBLE);
                    } else {
                        // For example, with tab 0 open and tab 2 tapped, closeMenu hides
                        // everything and sets -1, then the popup reappears with panel 2.
                        closeMenu();
                        popupContainer.setVisibility(View.VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pop_menu_in));
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.mask_in));
                        popupContainer.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    // Set after closeMenu, which would otherwise leave it at -1.
                    selectedIndex = i;
                    ((TextView) tabContainer.getChildAt(i)).setTextColor(selectedTextColor);
                    ((TextView) tabContainer.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedArrowRes), null);
                }
            } else {
                ((TextView) tabContainer.getChildAt(i)).setTextColor(normalTextColor);
                ((TextView) tabContainer.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(normalArrowRes), null);
                popupContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
        // After the loop, so the listener gets one call on every click.
        if (listener != null)
            listener.onSelectDefaultMenu(isMenuOpen());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The popup keeps 63.5% of the screen height, but no more than the room under the tabs, so
        // its list scrolls within what shows instead of running past the bottom of this view.
        if (popupContainer != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED)
            popupContainer.getLayoutParams().height = Math.max(0, Math.min((int) (screenHeight * 0.635), MeasureSpec.getSize(heightMeasureSpec) - tabContainer.getMeasuredHeight() - dpToPx(0.5f)));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Adds 0.5 before truncating, rounding positive values to nearest; for example, 0.5 dp at
     * density 3 is 1.5 + 0.5 = 2.
     */
    public int dpToPx(float dps) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, getResources().getDisplayMetrics()) + 0.5);
    }
}
