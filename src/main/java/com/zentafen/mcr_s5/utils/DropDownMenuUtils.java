/*
 * Builds the filter tabs of a drop-down menu bar (either DropDownMenu or DropDownMenuNoScreen)
 * from a list of menu type codes and reports each selection through OnClickListener. The caller
 * constructs it with the type codes, sets headers and optional preselections, then calls one
 * initDropDownMenu overload. That call runs initData, which fills the parallel lists menuNames,
 * menuIds and menuValues (one slot per menu) from fixed arrays, the local Datadict table or
 * placeholders. It then runs initViewData, which turns each slot into a list or a custom view.
 * Custom views (staff, stores, badges, companies, car brands) are filled later by network
 * responses that refill the shared lists in place and refresh their adapters.
 */
package com.zentafen.mcr_s5.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2;
import com.zentafen.mcr_s5.adapter.BaseViewHolder2;
import com.zentafen.mcr_s5.adapter.MainAdapter;
import com.zentafen.mcr_s5.adapter.MoreAdapter;
import com.zentafen.mcr_s5.bean.AccountBean;
import com.zentafen.mcr_s5.bean.BrandListBean;
import com.zentafen.mcr_s5.bean.Datadict;
import com.zentafen.mcr_s5.bean.StroeBean;
import com.zentafen.mcr_s5.bean.ThirdPartyBean;
import com.zentafen.mcr_s5.custom.CustomDateDialog;
import com.zentafen.mcr_s5.custom.DropDownMenu;
import com.zentafen.mcr_s5.custom.DropDownMenuNoScreen;
import com.zentafen.mcr_s5.db.BaseDao;
import com.zentafen.mcr_s5.network.ApiRequestManager;
import com.zentafen.mcr_s5.network.ApiService;
import com.zentafen.mcr_s5.network.OkHttpClientProvider;
import com.zentafen.mcr_s5.network.ResponseObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.json.JSONObject;

/**
 * Each int constant below is a menu type code; initData maps it to a data source, and getView,
 * getMuneValue and the two selection listeners test some of the codes again, so a new code needs a
 * case in initData or the menus after it get the wrong data.
 */
public class DropDownMenuUtils {
    public static final int MENI_A04200_C_TYPE = 48;
    public static final int MENI_A04200_PAYCHANNEL = 41;

    public static final int RECEIPT_TYPE4 = 119;
    public static final int RECEIPT_TYPE3 = 118;
    public static final int RECEIPT_TYPE2 = 117;
    public static final int RECEIPT_TYPE1 = 116;//跟进类型
    public static final int RECEIPT_TYPE = 115;//预约类型
    public static final int INSURANCE_STATUS = 114;//保险服务预约状态
    public static final int WARRANTY_STATUS = 113;//质保预约状态
    public static final int MORTGAGE_CAR_STATUS = 112;//抵押车状态
    public static final int MORTGAGE_CAR_TYPE = 105;
    public static final int WARRANTY_COMPANY = 104;//质保外部公司
    public static final int INSURANCE_COMPANY = 103;//保险外部公司
    public static final int MENU_A41500_C_GHYX = 102;
    public static final int A83000_C_STATUS = 101;
    public static final int CAR_SOURCE_ADDRESS = 100;
    public static final int CAR_SOURCE_STATUS = 99;
    public static final int CAR_SOURCE_CAR_TYPE = 98;
    public static final int ONTHECARD_STATUS = 97;
    public static final int ONTHECARD_TYPE = 96;
    public static final int BOUTIQUE_TYPE = 89;
    public static final int BOUTIQUE_STATUS = 88;
    public static final int CONSULT_STATUS = 87;
    public static final int CONSULT_JJCD = 86;
    public static final int CONSULT_TYPE = 85;
    public static final int APPROVAL_STATUS = 84;
    public static final int APPROVAL_TYPE = 83;
    public static final int APPROVAL_OR = 82;
    public static final int AUDIO_BADGE = 81;
    public static final int AFTER_SALE_STATUS = 80;
    public static final int MENU_TASK_TYPE = 54;
    public static final int MENU_C_GHLX = 52;

    public static final int MENU_STAFF = 1;
    public static final int MENU_MONEY_SORT = 50;
    public static final int STAFFALL = 51;

    public static final int MENU_C_A7100 = 55;
    public static final int MENU_CAR_TYPE = 56;
    public static final int MENU_C_A46400_STATUS = 65;
    public static final int MENU_C_A46400_TYPE = 66;
    public static final int MENU_C_A72800_TYPE = 67;
    public static final int MENU_C_A72800_REASON = 68;
    /**
     * Only this code opens the custom date dialog when its last entry is picked; MENU_TIME_TWO
     * uses the same ids without that entry.
     */
    public static final int MENU_TIME = 0;
    public static final int MENU_TIME_TWO = 71;
    public static final int MENU_HOURS = 69;
    public static final int MENU_HONOR_TYPE = 70;
    public static final int MENU_C_A4500_SECOND = 64;
    public static final int AFTER_SALE_TYPE = 72;
    public static final int AFTER_SALE_SALE = 73;
    public static final int MENU_A46000_C_STATUS = 2;
    public static final int MENU_A46000_POSITION = 3;

    public static final int MENU_A41400_C_STATUS = 4;
    public static final int MENU_A41400_C_STATUS2 = 1026;
    public static final int MENU_A41300_C_STATUS = 5;
    public static final int MENU_SOURCE_TYPE = 53;
    public static final int MENU_A41300_C_CLUESOURCE = 6;
    public static final int MENU_A41200_C_STATUS = 7;
    public static final int MENU_A41200_ACTION = 8;
    public static final int MENU_A41500_C_LEVEL = 9;
    public static final int MENU_A41500_C_STATUS = 16;
    public static final int MENU_A41500_C_CHANGEINTO = 17;

    public static final int MENU_A41500_ARRIVAL = 18;

    public static final int MENU_A47700_C_LEVEL = 19;
    public static final int MENU_A47700_C_TYPE = 20;
    public static final int MENU_A47700_C_STATUS = 21;
    public static final int MENU_A41500_C_SEX = 22;
    public static final int MENU_A41600_C_STATUS = 23;
    public static final int MENU_A41600_C_STATUS2 = 369;
    public static final int MENU_A01200_C_TYPE = 24;
    public static final int MENU_A01200_C_STATUS = 25;
    public static final int MENU_A01200_C_TASKSTATUS = 32;
    public static final int MENU_A41600_C_TYPE = 33;
    public static final int MENU_A41500_TYPE = 34;
    public static final int MENU_A70100_SOURCE = 35;
    public static final int MENU_A70100_STATUS = 36;
    public static final int MENU_A70100_LONG = 37;
    public static final int MENU_A70100_INTENTION = 38;
    public static final int MENU_A70100_RESULT = 39;
    public static final int MENU_A41500_SOURSE = 40;
    public static final int MENU_A41500_POND = 57;
    public static final int MENU_RECEIPT_TIME = 49;
    public static final int DEALER_LIST_LEVEL = 133;
    public static final int DEALER_LIST_WH_LEVEL = 134;
    public static final int DEALER_LIST_STATUS = 135;

    public static final int WORK_RANGE_FW = 132;
    public static final int STORE_LIST = 131;//门店列表
    public static final int AUTO_STATUS = 130;//汽车服务状态
    public static final int PICKUP_TYPE = 128;//提车待办
    public static final int PICKUP_STATUS = 129;//提车待办状态
    public static final int RECORDING_STATUS = 121;//录音查询状态
    public static final int RECEIPT_FW = 120;

    /**
     * One entry per menu: the initially selected row, -1 for none; allocated in initData when the
     * caller has not supplied it, and overwritten for custom menus and for indexes given to
     * setPosition.
     */
    private int[] positions;//选中位置
    /**
     * The menu type codes in tab order; their length sizes positions and types, and headers must
     * have at least as many entries.
     */
    private int[] menuTypes;//菜单类型
    /**
     * Per-menu display kind, holding TYPE_LIST_SIMPLE or TYPE_CUSTOM; these values are only set
     * once initDropDownMenu has assigned those two fields.
     */
    private int[] types;//菜单数据类型
    /**
     * Per-menu display names, in tab order: a String[] for fixed and dictionary menus, or a
     * mutable ArrayList for custom and car-type menus, which network callbacks fill later.
     */
    private ArrayList<Object> menuNames = new ArrayList<>();
    /**
     * Per-menu ids, parallel to menuNames: an array for list menus, null for custom menus until
     * setNameAndId stores a list, and the String "0" as the car-type marker that initViewData
     * checks.
     */
    private ArrayList<Object> menuIds = new ArrayList<>();
    /**
     * Secondary ids, added only by setCustomMenu, so its indexes match menu indexes only when
     * every earlier menu is custom; readers clamp the index to the last entry.
     */
    private ArrayList<Object> menuValues = new ArrayList<>();
    private Activity activity;//宿主活动
    private Fragment fragment;
    /**
     * Reads Datadict rows by C_TYPECODE for the dictionary-backed menus.
     */
    private BaseDao datadictDao;
    /**
     * The content layout handed to the menu bar; its recyclerView and refreshLayout are exposed
     * through the getters once the menu is initialised.
     */
    private View contentView;
    /**
     * Map keys for the per-menu HashMap that initViewData builds; both initDropDownMenu overloads
     * assign them before initData runs.
     */
    private String KEY;
    private String VALUE;
    private String SELECT_POSITION;

    //列表简单类型
    private int TYPE_LIST_SIMPLE;
    //自定义view类型
    private int TYPE_CUSTOM;

    /**
     * Tab titles; also passed back as tabName in every OnClickListener.onClick call.
     */
    private String[] headers;//数据标题
    private DropDownMenu dropDownMenu;
    private DropDownMenuNoScreen dropDownMenuNoScreen;

    /**
     * Time ranges shown to the user; index i pairs with timeIds[i], so picking the second entry
     * sends id "3".
     */
    private String[] times = {"全部", "本月", "上月", "今年", "去年", "本周", "上周", "今天", "昨天", "最近7天", "最近30天", "自定义"};
    private String[] timesTwo = {"全部", "本月", "上月", "今年", "去年", "本周", "上周", "今天", "昨天", "最近7天", "最近30天"};

    /**
     * The last id is null because that entry opens the date dialog and reports start and end
     * instead of an id.
     */
    private String[] timeIds = {"", "3", "6", "9", "10", "2", "5", "1", "4", "7", "30", null};
    private String[] timeIdsTwo = {"", "3", "6", "9", "10", "2", "5", "1", "4", "7", "30"};

    /**
     * Paired name/id arrays: index 0 is the "全部" entry with id "", and entry k of a name array is
     * sent with entry k of its id array.
     */
    private final String A41400_STATUS_SM_NAME[] = {"全部", "未处理", "陌拜留档", "未预约上门", "预约上门"};
    private final String A41400_STATUS_SM_ID[] = {"", "A41400_C_STATUS_0001", "A41400_C_STATUS_0003", "A41400_C_STATUS_0004", "A41400_C_STATUS_0007"};
    private final String A41500_ARRIVAL[] = {"全部", "未到店", "自然到店留档", "未预约客户到店", "预约客户到店"};
    private final String A41500_ARRIVAL_ID[] = {"", "WDD", "C_CLUESOURCE_DD_0000", "YXDD", "C_CLUESOURCE_DD_0002"};
    private final String A41600_C_STATUS[] = {"全部", "未到店", "已到店","取消"};
    private final String A41600_C_STATUS2[] = {"全部", "未上门", "已上门","取消"};


    /**
     * Shared by A41600_C_STATUS and A41600_C_STATUS2, so both name arrays must keep four entries
     * in this order.
     */
    private final String A41600_C_STATUS_ID[] = {"", "未到店", "已到店", "已取消"};

    private final String A01200_C_STATUS[] = {"全部", "未确认", "已确认", "完成", "取消"};
    private final String A01200_C_STATUS_ID[] = {"", "0", "1", "4", "5"};
    private final String A41600_C_TYPE[] = {"全部", "备忘", "签到", "任务", "预约", "客户跟进", "订单跟进", "协助跟进", "粉丝跟进"};
    private final String A41600_C_TYPE_ID[] = {"", "A41600_C_TYPE_0004", "A41600_C_TYPE_0005", "A41600_C_TYPE_0008", "A41600_C_TYPE_0000", "A41600_C_TYPE_0001", "A41600_C_TYPE_0006", "A41600_C_TYPE_0007", "A41600_C_TYPE_0009"};
    /**
     * The ids are not in display order; for example "客户等级" at index 3 sends "2".
     */
    private final String A41500_TYPE[] = {"活跃时间", "跟进时间", "创建时间", "客户等级", "首字母"};
    private final String A41500_TYPE_ID[] = {"0", "1", "5", "2", "4"};

    private final String A70100_LONG[] = {"全部", "15秒以内", "30秒以内", "60秒以内", "60秒以上"};
    private final String A70100_LONG_ID[] = {"", "0", "1", "2", "3"};
    private final String A41500_I_POND[] = {"全部", "1次", "2次", "3次", "4次", "5次", "5次以上"};
    private final String A41500_I_POND_ID[] = {"", "1", "2", "3", "4", "5", "6"};


    private final String I_SECONDS_NAME[] = {"全部", "30秒内", "30秒到1分钟", "1分钟到3分钟", "3分钟到5分钟", "5分钟到10分钟"};
    private final String I_SECONDS[] = {"", "0", "1", "2", "3", "4"};
    private final String I_HONOR_TYPE_NAME[] = {"线索新增数", "潜客新增数", "线索跟进新增数"};
    private final String I_HONOR_TYPE_ID[] = {"1", "2", "3"};
    private final String I_HOURS_NAME[] = {"全部", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};
    private final String I_HOURS_ID[] = {"", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};
    private final String APPROVAL_NAME[] = {"我的审批", "我的申请"};
    private final String APPROVAL_ID[] = {"1", "2"};
    private final String RANGE_NAME[] = {"事业部", "区域", "门店"};
    private final String RANGE_ID[] = {"0", "1", "2"};
    private final String WORK_RANGE_NAME[] = {"事业部", "区域", "门店"};
    private final String WORK_RANGE_ID[] = {"2", "3", "4"};
    private final String RECEIPT_TYPE_NAME[] = {"到店预约新增", "预约客户到店", "上门预约新增", "预约客户拜访"};
    private final String RECEIPT_TYPE_ID[] = {"0", "1", "2", "3"};
    private final String RECEIPT_TYPE_NAME1[] = {"潜客跟进", "线索跟进", "桩脚跟进", "老客户跟进", "跟进评论数", "电话", "微信", "短信"};
    private final String RECEIPT_TYPE_ID1[] = {"0", "1", "2", "3", "4", "5", "6", "7"};
    private final String RECEIPT_TYPE_NAME2[] = {"潜客逾期", "线索逾期", "老客户逾期", "桩脚逾期"};
    private final String RECEIPT_TYPE_ID2[] = {"0", "1", "2", "3"};
    private final String RECEIPT_TYPE_NAME3[] = {"全款", "定金", "交付"};
    private final String RECEIPT_TYPE_ID3[] = {"0", "1", "2"};
    private final String RECEIPT_TYPE_NAME4[] = {"线索新增", "潜客新增", "老客户新增", "桩脚新增", "线索基盘", "潜客基盘", "老客户基盘", "桩脚基盘"};
    private final String RECEIPT_TYPE_ID4[] = {"0", "1", "2", "3", "4", "5", "6", "7"};
    private final String RECORDING_STATUS_NAME[] = {"全部", "未接通", "已接通"};
    private final String RECORDING_STATUS_ID[] = {"", "0", "1"};
    private final String AUTO_STATUS_NAME[] = {"全部", "待确认", "审核通过", "报价确认", "完成"};
    private final String AUTO_STATUS_ID[] = {"", "0", "1", "3", "5"};

    /**
     * First-level brand rows for the car-type menu, bound to mainAdapter; an extra "不限" row with
     * id "" sits at index 0.
     */
    private List<BrandListBean> mainList = new ArrayList<BrandListBean>();
    /**
     * Second-level rows for the brand chosen in mainList; cleared on each brand click and refilled
     * by getBrandBusinessBy.
     */
    private List<BrandListBean> listAddressStr = new ArrayList<>();
    //一级品牌适配器
    private MainAdapter mainAdapter;
    //二级品牌适配器
    private MoreAdapter moreAdapter;
    //一级品牌列表、二级品牌列表
    private RecyclerView mainlist, morelist;
    //厂牌的位置
    private int carTypeCount;

    /**
     * Activity form using the layout that has the screen area; init creates the DAO, preferences
     * and Retrofit service before any menu is built.
     */
    public DropDownMenuUtils(Activity activity, int[] menuTypes) {
        this.activity = activity;
        this.context = activity;
        this.menuTypes = menuTypes;
        contentView = activity.getLayoutInflater().inflate(R.layout.toggle_box_list, null);
        init();
    }

    /**
     * Same as the first constructor but inflates the no-screen layout; the flag's value is never
     * read, only the overload matters.
     */
    public DropDownMenuUtils(Activity activity, int[] menuTypes, Boolean t) {
        this.activity = activity;
        this.context = activity;
        this.menuTypes = menuTypes;
        contentView = activity.getLayoutInflater().inflate(R.layout.toggle_box_list_no_screen, null);
        init();
    }

    /**
     * Fragment form: the fragment's activity is still needed for the date dialog, and getView and
     * getCarType inflate through the fragment instead of the activity.
     */
    public DropDownMenuUtils(Fragment fragment, int[] menuTypes) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.context = fragment.getContext();
        this.menuTypes = menuTypes;
        contentView = fragment.getLayoutInflater().inflate(R.layout.toggle_box_list, null);
        init();
    }

    /**
     * Clearing positionMap here means preselections must be set with setPosition after
     * construction and before initDropDownMenu.
     */
    private void init() {
        datadictDao = new BaseDao(context, Datadict.class);
        shared = SharedPreferencesUtils.Companion.getInstance(context);
        positionMap.clear();
        initRetrofit();
    }

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Assigns the keys and type values first, because initData and initViewData read them; then
     * builds the data and binds it to the no-screen bar.
     */
    public DropDownMenuUtils initDropDownMenu(DropDownMenuNoScreen dropDownMenuNoScreen) {
        this.dropDownMenuNoScreen = dropDownMenuNoScreen;
        KEY = "type_key"; // menu 的key 值
        VALUE = "type_value"; //menu 的显示值
        SELECT_POSITION = "type_position";
        TYPE_LIST_SIMPLE = 2;//简单列表
        TYPE_CUSTOM = 4;//自定义
        initData();
        initDropDownMenuNoScreen();
        return this;
    }

    /**
     * Converts each setPosition value into a row index, hands the headers and per-menu data to the
     * bar, and routes list-row picks to the listener.
     */
    private void initDropDownMenuNoScreen() {
        Iterator<Map.Entry<Integer, String>> iterator = positionMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, String> entry = iterator.next();
            List list;
            // This variant looks the preset value up among display names, whereas the DropDownMenu
            // variant looks it up among ids.
            if (menuNames.get(entry.getKey()) instanceof String[]) {
                list = Arrays.asList((String[]) menuNames.get(entry.getKey()));
            } else {
                list = (List) menuNames.get(entry.getKey());
            }
            // indexOf gives -1 when the value is absent, which leaves that menu with no initial
            // selection.
            positions[entry.getKey()] = list.indexOf(entry.getValue());
        }
        // initViewData is evaluated here, so custom menus start their network loads at this point.
        dropDownMenuNoScreen.setMenus(Arrays.asList(headers), initViewData(positions), contentView);
        dropDownMenuNoScreen.setOnSelectDefaultMenuListener(new DropDownMenuNoScreen.OnSelectDefaultMenuListener() {
            @Override
            public void onSelectDefaultMenu(boolean isWarn) {

            }

            // Called with the tab index and row; for the time menu's "自定义" row it shows a date
            // dialog and reports only when confirmed, with a null id and the chosen start and end.
            @Override
            public void onSelectDefaultMenu(int selectDefaultMenuIndex, int position, String value) {
                if (onClickListener != null) {
                    String names[] = (String[]) menuNames.get(selectDefaultMenuIndex);
                    String ids[] = (String[]) menuIds.get(selectDefaultMenuIndex);
                    // The name check keeps the dialog specific to that row; MENU_TIME_TWO has no
                    // such row, so every pick goes to the else branch.
                    if (menuTypes[selectDefaultMenuIndex] == MENU_TIME && (names[position]).equals("自定义")) {
                        CustomDateDialog customDateDialog = new CustomDateDialog(activity, (dialog, isSure, start, end) -> {
                            if (isSure) {
                                onClickListener.onClick(headers[selectDefaultMenuIndex], null, start, end);
                            }
                            dialog.dismiss();
                        });
                        customDateDialog.setTitle("自定义");
                        customDateDialog.show();
                    } else {
                        // Other rows send the id at the same index, for example the second row of
                        // a time menu sends "3".
                        onClickListener.onClick(headers[selectDefaultMenuIndex], ids[position], null, null);
                    }
                }
            }
        });
        // Looked up after setMenus, so these views come from the inflated content layout and
        // getRecyclerView returns null before initialisation.
        recyclerView = contentView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = contentView.findViewById(R.id.refreshLayout);
    }

    /**
     * Returns the id for a menu and row of a fixed or dictionary list, or null for custom menus;
     * index -1 is read as row 0, which is "全部" with id "" for most menus.
     */
    public String getMuneValue(int position, int index) {
        if (index == -1) index = 0;
        if (types[position] == TYPE_LIST_SIMPLE) {
            return ((String[]) menuIds.get(position))[index];
        }
        return null;
    }

    //菜单位置
    private HashMap<Integer, String> positionMap = new HashMap<>();

    //设置传入数据位置
    public DropDownMenuUtils setPosition(int position, String value) {
        // Keyed by menu index; the value must be an id for DropDownMenu or a display name for
        // DropDownMenuNoScreen, and a later call for the same index replaces the earlier one.
        positionMap.put(position, value);
        return this;
    }

    //设置选择位置
    public DropDownMenuUtils setPostions(int[] positions) {
        // The array is kept, not copied, and custom-menu entries in it are reset to -1 during
        // initData.
        this.positions = positions;
        return this;
    }

    public DropDownMenuUtils setHeaders(String[] headers) {
        // Must be set before initDropDownMenu, since initViewData iterates over headers.length.
        this.headers = headers;
        return this;
    }

    /**
     * Rebuilds all per-menu lists in menuTypes order; each case must add exactly one entry to
     * menuNames and menuIds so list index i stays equal to menu index i.
     */
    private void initData() {
        // Without a caller-supplied array every menu starts unselected.
        if (positions == null) { //如果未设置默认选择的位置
            positions = new int[menuTypes.length];
            for (int i = 0; i < positions.length; i++) {
                positions[i] = -1;
            }
        }
        // The clear calls let a second initDropDownMenu start from empty lists instead of
        // appending after the old menus.
        types = new int[menuTypes.length];
        menuNames.clear();
        menuIds.clear();
        menuValues.clear();
        for (int i = 0; i < menuTypes.length; i++) {
            //根据菜单类型配置数据
            switch (menuTypes[i]) {
                case MENU_TIME:
                    setSimpleMenu(times, timeIds, i);
                    break;
                case MENU_TIME_TWO:
                    setSimpleMenu(timesTwo, timeIdsTwo, i);
                    break;
                // These staff-like menus get an empty placeholder that getView fills from the
                // network; AFTER_SALE_SALE, MENU_STAFF and STAFFALL also pass a secondary id on
                // click.
                case MENU_STAFF://员工
                case STAFFALL:
                case AFTER_SALE_SALE:
                case AUDIO_BADGE:
                    setCustomMenu(i);
                    break;
                case MENU_TASK_TYPE:
                    setCustomMenu(i);
                    break;
                case MENU_A41200_C_STATUS:
                    setDatadictMenu("A42000_C_STATUS", i);
                    break;
                case MENU_A46000_C_STATUS:
                    setDatadictMenu("A46000_C_STATUS", i);
                    break;
                case MENU_A46000_POSITION:
                    setCustomMenu(i);
                    break;
                case MENU_A41500_C_LEVEL://A41500_C_LEVEL  客户等级
                    setDatadictMenu("A41500_C_LEVEL", i);
                    break;
                case MENU_A41500_C_CHANGEINTO://A41500_C_CHANGEINTO   成交标识
                    setDatadictMenu("A41500_C_CHANGEINTO", i);
                    break;
                case MENU_A41600_C_STATUS://A41600_C_STATUS   跟进状态
                    setSimpleMenu(A41600_C_STATUS, A41600_C_STATUS_ID, i);
                    break;
                case MENU_A41600_C_STATUS2://A41600_C_STATUS   跟进状态
                    setSimpleMenu(A41600_C_STATUS2, A41600_C_STATUS_ID, i);
                    break;
                case MENU_C_A4500_SECOND:
                    setSimpleMenu(I_SECONDS_NAME, I_SECONDS, i);
                    break;
                case MENU_A41500_C_SEX://A41500_C_SEX  性别
                    setDatadictMenu("A41500_C_SEX", i);
                    break;
                case MENU_A41200_ACTION:
                    setCustomMenu(i);
                    break;
                case MENU_A41300_C_STATUS:
                    setDatadictMenu("A41300_C_STATUS", i);
                    break;
                case MENU_A41400_C_STATUS:
                    setDatadictMenu("A41400_C_STATUS", i);
                    break;
                case MENU_A41500_C_STATUS://A41500_C_STATUS  客户状态
                    setDatadictMenu("A41500_C_STATUS", i);
                    break;
                case MENU_A47700_C_TYPE://A47700_C_TYPE  线索类型
                    setDatadictMenu("A47700_C_TYPE", i);
                    break;
                case MENU_A47700_C_LEVEL://  A47700_C_LEVEL   线索等级
                    setDatadictMenu("A47700_C_LEVEL", i);
                    break;
                case MENU_A01200_C_TYPE:
                    setDatadictMenu("A01200_C_TYPE", i);
                    break;
                case MENU_A01200_C_TASKSTATUS://A01200_C_TASKSTATUS  任务状态
                    setDatadictMenu("A01200_C_TASKSTATUS", i);
                    break;
                case MENU_C_A46400_STATUS:
                    setDatadictMenu("A46400_C_STATUS", i);
                    break;
                case MENI_A04200_C_TYPE:
                    setDatadictMenu("A04200_C_TYPE", i);
                    break;
                case MENU_C_A46400_TYPE:
                    setDatadictMenu("A46400_C_TYPE", i);
                    break;
                case MENU_C_A72800_TYPE://类型
                    setDatadictMenu("A72800_C_TYPE", i);
                    break;
                case MENU_C_A72800_REASON://原因
                    setDatadictMenu("A72800_C_BHGYY", i);
                    break;
                case MENU_HOURS://24小时
                    setSimpleMenu(I_HOURS_NAME, I_HOURS_ID, i);
                    break;
                case MENU_HONOR_TYPE:
                    setSimpleMenu(I_HONOR_TYPE_NAME, I_HONOR_TYPE_ID, i);
                    break;
                case MENU_A41500_C_GHYX://意向
                    setDatadictMenu("A41500_C_GHLX", i);
                    break;
                case MENU_A41500_TYPE://A41500_TYPE
                    setSimpleMenu(A41500_TYPE, A41500_TYPE_ID, i);
                    break;
                case MENU_C_GHLX:
                    setDatadictMenu("A41500_C_GHLX", i);
                    break;
                case MENU_A01200_C_STATUS:
                    setSimpleMenu(A01200_C_STATUS, A01200_C_STATUS_ID, i);
                    break;
                case MENU_A41600_C_TYPE:
                    setSimpleMenu(A41600_C_TYPE, A41600_C_TYPE_ID, i);
                    break;
                case MENU_C_A7100:
                    setDatadictMenu("A71100_C_TYPE", i);
                    break;
                case MENU_SOURCE_TYPE:
                    setDatadictMenu("A71000_C_TYPE", i);
                    break;
                case MENU_A41500_ARRIVAL://到店标记
                    setSimpleMenu(A41500_ARRIVAL, A41500_ARRIVAL_ID, i);
                    break;
                case MENU_A70100_SOURCE:
                    setDatadictMenu("A70100_C_SOURCE", i);
                    break;
                case MENU_A70100_STATUS:
                    setDatadictMenu("A70100_C_STATUS", i);
                    break;
                case MENU_A70100_LONG:
                    setSimpleMenu(A70100_LONG, A70100_LONG_ID, i);
                    break;
                case MENU_A70100_INTENTION:
                    setCustomMenu(i);
                    break;
                case MENU_A70100_RESULT:
                    setDatadictMenu("A70200_C_STATUS", i);
                    break;
                case MENI_A04200_PAYCHANNEL:
                    setDatadictMenu("A04200_C_PAYCHANNEL", i);
                    break;
                // The brand list request starts here, before getCarType creates mainAdapter; its
                // response handler relies on that adapter being set by then.
                case MENU_CAR_TYPE:
                    setCarTypeMenu(i);
                    getBrandBusinessImpl();
                    break;
                case CAR_SOURCE_CAR_TYPE:
                    setDatadictMenu("A82300_C_TYPE", i);
                    break;
                case CAR_SOURCE_STATUS:
                    setDatadictMenu("A82300_C_STATUS", i);
                    break;
                case MENU_A41500_SOURSE:
                    setCustomMenu(i);
                    break;
                case MENU_A41400_C_STATUS2:
                    setSimpleMenu(A41400_STATUS_SM_NAME, A41400_STATUS_SM_ID, i);

                    break;
                case AFTER_SALE_TYPE://售后跟进类型
                    setDatadictMenu("A81500_C_TYPE", i);
                    break;
                case AFTER_SALE_STATUS://售后跟进状态
                    setDatadictMenu("A81500_C_STATUS", i);
                    break;
                case APPROVAL_OR:
                    setSimpleMenu(APPROVAL_NAME, APPROVAL_ID, i);
                    break;
                case APPROVAL_TYPE:
                    setDatadictMenu("A42500_C_TYPE", i);
                    break;
                case APPROVAL_STATUS:
                    setDatadictMenu("A42500_C_STATUS", i);
                    break;
                case CONSULT_TYPE:
                    setDatadictMenu("A81400_C_ZXLX", i);
                    break;
                case CONSULT_JJCD:
                    setDatadictMenu("A81400_C_JJCD", i);
                    break;
                case CONSULT_STATUS:
                    setDatadictMenu("A81400_C_STATUS", i);
                    break;
                case BOUTIQUE_STATUS:
                    setDatadictMenu("A80600_C_STATUS", i);
                    break;
                case BOUTIQUE_TYPE:
                    setDatadictMenu("A80600_C_TYPE", i);
                    break;
                case ONTHECARD_TYPE:
                    setDatadictMenu("A80500_C_SPCLX", i);
                    break;
                case ONTHECARD_STATUS:
                    setDatadictMenu("A80500_C_STATUS", i);
                    break;
                case MENU_A41300_C_CLUESOURCE:
                    setDatadictMenu("A41300_C_CLUESOURCE", i);
                    break;
                case WARRANTY_COMPANY:
                    setCustomMenu(i);
                    break;
                case INSURANCE_COMPANY:
                    setCustomMenu(i);
                    break;
                case WARRANTY_STATUS:
                    setDatadictMenu("A80400_C_STATUS", i);
                    break;
                case INSURANCE_STATUS:
                    setDatadictMenu("A80300_C_STATUS", i);
                    break;
                case CAR_SOURCE_ADDRESS:
                    setDatadictMenu("A80000_C_TYPE_0010", i);
                    break;
                case A83000_C_STATUS:
                    setDatadictMenu("A83000_C_STATUS", i);
                    break;
                case MORTGAGE_CAR_TYPE:
                    setDatadictMenu("A80200_C_CARTYPE", i);
                    break;
                case MORTGAGE_CAR_STATUS:
                    setDatadictMenu("A80200_C_STATUS", i);
                    break;
                case RECEIPT_TYPE:
                    setSimpleMenu(RECEIPT_TYPE_NAME, RECEIPT_TYPE_ID, i);
                    break;
                case RECEIPT_TYPE1:
                    setSimpleMenu(RECEIPT_TYPE_NAME1, RECEIPT_TYPE_ID1, i);
                    break;
                case RECEIPT_TYPE2:
                    setSimpleMenu(RECEIPT_TYPE_NAME2, RECEIPT_TYPE_ID2, i);
                    break;
                case RECEIPT_TYPE3:
                    setSimpleMenu(RECEIPT_TYPE_NAME3, RECEIPT_TYPE_ID3, i);
                    break;
                case RECEIPT_TYPE4:
                    setSimpleMenu(RECEIPT_TYPE_NAME4, RECEIPT_TYPE_ID4, i);
                    break;
                case PICKUP_TYPE:
                    setDatadictMenu("A83700_C_TYPE", i);
                    break;
                case PICKUP_STATUS:
                    setDatadictMenu("A83700_C_STATUS", i);
                    break;
                case AUTO_STATUS:
                    setSimpleMenu(AUTO_STATUS_NAME, AUTO_STATUS_ID, i);
                    break;
                case RECORDING_STATUS:
                    setSimpleMenu(RECORDING_STATUS_NAME, RECORDING_STATUS_ID, i);
                    break;
                case RECEIPT_FW:
                    setSimpleMenu(RANGE_NAME, RANGE_ID, i);
                    break;
                case DEALER_LIST_LEVEL:
                    setDatadictMenu("F41500_C_MDLEVEL", i);
                    break;
                case DEALER_LIST_WH_LEVEL:
                    setDatadictMenu("F41500_C_WHLEVEL", i);
                    break;
                case DEALER_LIST_STATUS:
                    setDatadictMenu("F41500_C_WHSTATUS", i);
                    break;
                case WORK_RANGE_FW:
                    setSimpleMenu(WORK_RANGE_NAME, WORK_RANGE_ID, i);
                    break;
                case STORE_LIST:
                    setCustomMenu(i);
                    break;
                case MENU_A41500_POND://拥有次数
                    setSimpleMenu(A41500_I_POND, A41500_I_POND_ID, i);
                    break;
                // An unknown code adds no entries, which shifts every later menu's data by one
                // slot.
                default:
                    break;
            }
        }
    }

    /**
     * Builds the view for a custom menu: a list whose rows come from menuNames.get(i); the request
     * chosen by menuTypes[i] fills them afterwards.
     */
    private View getView(int i) {
        View inflate;
        if (fragment == null) {
            inflate = activity.getLayoutInflater().inflate(R.layout.activity_androidoo, null);
        } else {
            inflate = fragment.getLayoutInflater().inflate(R.layout.activity_androidoo, null);
        }
        RecyclerView selection_rv = inflate.findViewById(R.id.selection_rv);
        selection_rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter holds this same list object, so setNameAndId's in-place addAll plus
        // notifyDataSetChanged makes the loaded rows appear.
        ArrayList names = (ArrayList) menuNames.get(i);
        BaseQuickAdapter2 adapter = new BaseQuickAdapter2<String>(context, names, R.layout.customers_quick_screen_top_item) {
            // The highlighted row, starting at 0 so the first row ("全部" after loading) shows as
            // selected before any click.
            private int salesIndex = 0;

            @Override
            public void convert(final BaseViewHolder2 helper, String s, int position) {
                helper.setText2(R.id.top_tv, s);
                helper.setVisible(R.id.line, false);
                // The selected row is orange and the others dark.
                helper.setTextColor(R.id.top_tv, position == salesIndex ? 0xFFFF8C00 : 0xFF212121);
                // Refreshes both the newly clicked row and the previous one, so exactly one row
                // stays highlighted.
                helper.setOnClickListener3(R.id.top_ll, v -> {
                    notifyItemChanged(position);
                    notifyItemChanged(salesIndex);
                    salesIndex = position;
                    if (onClickListener != null) {
                        ArrayList ids = (ArrayList) menuIds.get(i);
                        // For staff menus the U031 id goes out as dataId and the U051 id as the
                        // third argument.
                        if (menuTypes[i] == AFTER_SALE_SALE || menuTypes[i] == MENU_STAFF || menuTypes[i] == STAFFALL) {
                            int valuesIndex = i;
                            // menuValues only has entries for custom menus, so an index past its
                            // end falls back to the last list.
                            if (i >= menuValues.size()) {
                                valuesIndex = menuValues.size() - 1;
                            }
                            ArrayList values = (ArrayList) menuValues.get(valuesIndex);
                            onClickListener.onClick(headers[i], (String) ids.get(position), (String) values.get(position), null);
                        } else {
                            onClickListener.onClick(headers[i], (String) ids.get(position), null, null);
                        }
                        // Shows the picked name as the tab title and closes whichever bar this
                        // instance was initialised with; this runs only while a listener is set.
                        if (dropDownMenu != null) {
                            dropDownMenu.setMenuTitle(i, (String) names.get(position));
                            dropDownMenu.close();
                        } else {
                            dropDownMenuNoScreen.setMenuTitle(i, (String) names.get(position));
                            dropDownMenuNoScreen.close();
                        }
                    }
                });
            }
        };
        selection_rv.setAdapter(adapter);
        // Starts the load matching the menu type; MENU_TASK_TYPE, MENU_A46000_POSITION,
        // MENU_A41200_ACTION, MENU_A70100_INTENTION and MENU_A41500_SOURSE have no case, so they
        // stay empty unless the caller uses setNameAndId.
        switch (menuTypes[i]) {
            case MENU_STAFF:
            case AFTER_SALE_SALE:
                getAccountListImpl(adapter, i, false);
                break;
            case STORE_LIST:
                getStoreList(adapter, i);
                break;
            case STAFFALL:
                getAccountListImpl(adapter, i, true);
                break;
            case AUDIO_BADGE:
                audioBadgeList(adapter, i);
                break;
            case WARRANTY_COMPANY:
                getOtherData(adapter, i, "A80000_C_TYPE_0003");
                break;
            case INSURANCE_COMPANY:
                getOtherData(adapter, i, "A80000_C_TYPE_0000");
                break;
        }
        return inflate;
    }

    //设置类型为自定义
    private void setCustomMenu(int position) {
        // Marks the menu custom and overrides any preselection; the null id entry makes
        // initViewData build it through getView.
        types[position] = TYPE_CUSTOM;
        this.positions[position] = -1;
        menuNames.add(new ArrayList<>());
        // Null here is what initViewData tests to choose getView, and what setNameAndId tests
        // before storing a new id list.
        menuIds.add(null);
        menuValues.add(new ArrayList<>());
    }

    //车型
    private void setCarTypeMenu(int position) {
        // Car-type menus also use TYPE_CUSTOM, but add no menuValues entry.
        types[position] = TYPE_CUSTOM;
        this.positions[position] = -1;
        menuNames.add(new ArrayList<>());
        // The String "0" marks this slot, so initViewData builds the two-level brand view instead
        // of a list.
        menuIds.add("0");
    }

    //设置类型为字典表列表简单类型
    private void setDatadictMenu(String typeCode, int position) {
        // Dictionary menus show as simple lists with names and ids taken from the local Datadict
        // table.
        types[position] = TYPE_LIST_SIMPLE;
        // Rows whose C_TYPECODE equals the given code, in the DAO's return order.
        List<Datadict> datas = datadictDao.query("C_TYPECODE", typeCode);
        // Two codes get an extra first row ahead of the table rows, so every table row moves down
        // one index.
        switch (typeCode) {
            case "A82300_C_STATUS":
                datas.add(0, DatadictUtils.Companion.getDatadict("库存", "1"));
                break;
            case "A41500_C_STATUS":
                datas.add(0, DatadictUtils.Companion.getDatadict("有意向", "1"));
                break;
        }
        // Both calls use the same rows and flags except the last argument, so names and ids come
        // from the same row order and stay index-aligned.
        menuNames.add(DatadictUtils.Companion.getArarys(datas, true, 0));
        menuIds.add(DatadictUtils.Companion.getArarys(datas, true, 1));
    }

    //设置完成人员信息  name和id
    public void setNameAndId(int index, ArrayList<String> names, ArrayList<String> values) {
        // Refills a custom menu's names and ids. If the id slot is still null (first load after
        // setCustomMenu), the caller's values list is stored there directly; otherwise the
        // existing lists are cleared and reused so adapters keep their references.
        ArrayList menuNames1 = (ArrayList) menuNames.get(index);
        ArrayList menuIds1 = (ArrayList) menuIds.get(index);
        // The names list is always the placeholder created by setCustomMenu, so it is filled in
        // place either way.
        if (menuIds1 == null) {
            menuIds1 = new ArrayList();
            menuIds.set(index, values);
        } else {
            // Clearing before addAll lets a repeat load replace the rows instead of appending a
            // second copy.
            menuNames1.clear();
            menuIds1.clear();
        }
        menuNames1.addAll(names);
        menuIds1.addAll(values);
    }

    //设置name的值和value的值
    public void setNameAndId(int index, ArrayList<String> names, ArrayList<String> values, ArrayList<String> values2) {
        // Staff variant: fills names, ids and the secondary id list used for the third onClick
        // argument.
        ArrayList menuNames1 = (ArrayList) menuNames.get(index);
        ArrayList menuIds1 = (ArrayList) menuIds.get(index);
        // Same clamp as the click handler, so both read the same menuValues entry for a given
        // menu.
        int valuesIndex = index >= menuValues.size() ? (menuValues.size() - 1) : index;
        ArrayList menuValues1 = (ArrayList) menuValues.get(valuesIndex);
        if (menuIds1 == null) {
            menuIds1 = new ArrayList();
            menuIds.set(index, values);
        } else {
            menuNames1.clear();
            menuIds1.clear();
            menuValues1.clear();
        }
        // The placeholder from setCustomMenu is an empty non-null list, so this usually reaches
        // the else branch and clears again before the refill.
        if (menuValues1 == null) {
            menuValues1 = new ArrayList();
            menuValues.set(index, values2);
        } else {
            menuNames1.clear();
            menuIds1.clear();
            menuValues1.clear();
        }
        // All three lists end up with the same length, for example "全部", "我的" and n staff rows
        // giving n+2 entries each.
        menuNames1.addAll(names);
        menuIds1.addAll(values);
        menuValues1.addAll(values2);
    }

    //设置类型为简单类型
    private void setSimpleMenu(String[] data, Object[] ids, int position) {
        // Stores the arrays themselves; names and ids must have equal length since rows are
        // matched by index.
        types[position] = TYPE_LIST_SIMPLE;
        menuNames.add(data);
        menuIds.add(ids);
    }

    /**
     * With no listener set, picks update no titles and send nothing; the menus still open and
     * highlight rows.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private OnClickListener onClickListener;


    //封装type_view的数据
    private List<HashMap<String, Object>> initViewData(int[] selectPos) {
        // Produces one map per header with the menu kind, its view or names, and the initial
        // selection; the bar consumes these in tab order.
        List<HashMap<String, Object>> datas = new ArrayList<>();
        for (int i = 0; i < headers.length; i++) {
            HashMap<String, Object> data = new HashMap<>();
            // Holds TYPE_LIST_SIMPLE (2) or TYPE_CUSTOM (4).
            data.put(KEY, types[i]);//因为这个属性是int,所以这里用int保存
            // A null id slot means custom menu, so a view goes in place of names and its network
            // load starts now.
            if (menuIds.get(i) == null) {
                data.put(VALUE, getView(i));
            } else {
                // Car-type marker; this uses the literal "type_value", which equals VALUE after
                // initDropDownMenu.
                if ("0".equals(menuIds.get(i))) {
                    data.put("type_value", getCarType(i));
                } else {
                    data.put(VALUE, menuNames.get(i));
                }
            }

            // selectPos needs an entry for each header.
            data.put(SELECT_POSITION, selectPos[i]);
            datas.add(data);
        }
        return datas;
    }

    private void getStoreList(BaseQuickAdapter2 adapter, int i) {
        // Fetches stores for a custom menu, turns each into a name and its location code, and puts
        // "全部" first.
        String url = "http://203.0.113.10:70/prod-api/api/crm/a403/list";
        ApiRequestManager.Companion.getInstance().getRequest(ipService, url,
                new ResponseObserver(context, (JSONObject response, boolean status) -> {
                    if (status) {
                        // Runs only for a successful response; the rows are read from the "data"
                        // string of the JSON body.
                        List<StroeBean> list = JsonUtils.Companion.fromJsonList(response.getString("data"), StroeBean.class);
                        List<Datadict> datas = new ArrayList<>();
                        for (int y = 0; y < list.size(); y++) {
                            Datadict dictionary = new Datadict();
                            dictionary.setC_NAME(list.get(y).getC_NAME());
                            dictionary.setC_VOUCHERID(list.get(y).getC_LOCCODE());
                            datas.add(dictionary);
                        }
                        // The "全部" row has no location code set, so its id is whatever Datadict
                        // defaults to.
                        Datadict dictionary = new Datadict();
                        dictionary.setC_NAME("全部");
                        datas.add(0, dictionary);
                        ArrayList<String> names = new ArrayList<>();
                        ArrayList<String> ids = new ArrayList<>();
                        for (Datadict newList : datas) {
                            names.add(newList.getC_NAME());
                            ids.add(newList.getC_VOUCHERID());
                        }
                        // Stores the lists, then the refresh shows them in the list created by
                        // getView.
                        setNameAndId(i, names, ids);
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Available only after an initDropDownMenu call has looked it up in contentView.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    //初始化DropDwonMenu
    public DropDownMenuUtils initDropDownMenu(DropDownMenu dropDownMenu) {
        // Same sequence as the no-screen overload but for DropDownMenu; the keys and type values
        // must be set before initData.
        this.dropDownMenu = dropDownMenu;
        KEY = "type_key"; // menu 的key 值
        VALUE = "type_value"; //menu 的显示值
        SELECT_POSITION = "type_position";
        TYPE_LIST_SIMPLE = 2;//简单列表
        TYPE_CUSTOM = 4;//自定义
        // Runs before the positions lookup so the id lists exist for indexOf.
        initData();
        initDropDownMenu();
        return this;
    }

    //传递数据
    private void initDropDownMenu() {
        // Turns each setPosition id into a row index; a missing id gives -1, no selection.
        Iterator<Map.Entry<Integer, String>> iterator = positionMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, String> entry = iterator.next();
            List list;
            // Arrays from setSimpleMenu or the dictionary are wrapped as lists; other slots are
            // cast to List directly.
            if (menuIds.get(entry.getKey()) instanceof String[]) {
                list = Arrays.asList((String[]) menuIds.get(entry.getKey()));
            } else {
                list = (List<String>) menuIds.get(entry.getKey());
            }
            positions[entry.getKey()] = list.indexOf(entry.getValue());
        }
        // initViewData runs here, so custom menus start loading and the car-type view is built
        // during this call.
        dropDownMenu.setMenus(Arrays.asList(headers), initViewData(positions), contentView);
        dropDownMenu.setOnSelectDefaultMenuListener(new DropDownMenu.OnSelectDefaultMenuListener() {
            @Override
            public void onSelectDefaultMenu(int selectDefaultMenuIndex, int position, String value) {
                if (onClickListener != null) {
                    String names[] = (String[]) menuNames.get(selectDefaultMenuIndex);
                    // Read as Object[] and turned into a String with toString, so any id type
                    // works except a null entry.
                    Object ids[] = (Object[]) menuIds.get(selectDefaultMenuIndex);
                    if (menuTypes[selectDefaultMenuIndex] == MENU_TIME && (names[position]).equals("自定义")) {
                        CustomDateDialog customDateDialog = new CustomDateDialog(activity, (dialog, isSure, start, end) -> {
                            if (isSure) {
                                onClickListener.onClick(headers[selectDefaultMenuIndex], null, start, end);
                            }
                            dialog.dismiss();
                        });
                        customDateDialog.setTitle("自定义");
                        customDateDialog.show();
                    } else {
                        // The time menu's null id belongs only to "自定义", which takes the dialog
                        // branch, so toString is never called on it.
                        onClickListener.onClick(headers[selectDefaultMenuIndex], ids[position].toString(), null, null);
                    }
                }
            }

            @Override
            public void onSelectDefaultMenu(boolean isWarn) {
            }
        });
        // Same lookup as in the no-screen path; without it the getters return null.
        recyclerView = contentView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = contentView.findViewById(R.id.refreshLayout);
    }

    private Context context;
    private SharedPreferencesUtils shared;

    /**
     * 获取员工列表接口
     */
    private void getAccountListImpl(BaseQuickAdapter2 adapter, int i, boolean isAll) {
        // The store code comes from shared preferences; isAll adds allUser=2 to the same query.
        String url = "http://203.0.113.10:70/prod-api/api/system/user/list?C_LOCCODE=" + shared.getString("C_LOCCODE");
        // STAFFALL passes true, MENU_STAFF and AFTER_SALE_SALE pass false.
        if (isAll) {
            url = "http://203.0.113.10:70/prod-api/api/system/user/list?C_LOCCODE=" + shared.getString("C_LOCCODE") + "&allUser=2";
        }
        ApiRequestManager.Companion.getInstance().getRequest(ipService, url
                , new ResponseObserver(context, (JSONObject response, boolean status) -> {
                    if (status) {
                        // The parsed list is mutable, since two rows are inserted at its front.
                        List<AccountBean> newList = JsonUtils.Companion.fromJsonList(response.getString("data"), AccountBean.class);
                        // "全部" gets an empty U051 id; its U031 id is left unset.
                        AccountBean bean = new AccountBean();
                        bean.setNickName("全部");
                        bean.setU051Id("");
                        newList.add(0, bean);
                        // "我的" sits at index 1 and carries the stored UserId (default "") as both
                        // ids.
                        AccountBean mineEntry = new AccountBean();
                        mineEntry.setNickName("我的");
                        mineEntry.setU031Id(shared.getString("UserId", ""));
                        mineEntry.setU051Id(shared.getString("UserId", ""));
                        newList.add(1, mineEntry);
                        ArrayList<String> names = new ArrayList<>();
                        ArrayList<String> ids = new ArrayList<>();
                        ArrayList<String> ids2 = new ArrayList<>();
                        // Builds three parallel lists: names, U031 ids as dataId and U051 ids as
                        // the secondary value.
                        for (AccountBean account : newList) {
                            names.add(account.getNickName());
                            ids.add(account.getU031Id());
                            ids2.add(account.getU051Id());
                        }
                        // The four-argument form also fills menuValues for the secondary ids.
                        setNameAndId(i, names, ids, ids2);
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    public void audioBadgeList(BaseQuickAdapter2 adapter, int i) {
        // Posts an empty JSON object as the body, i.e. "{}", and fills the badge menu from
        // data.list.
        HashMap<String, String> map = new HashMap<>();
        String JsonString = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonString);
        String url = "http://203.0.113.10:70/prod-api/api/system/a820/list";
        ApiRequestManager.Companion.getInstance().postRequest(ipService, url, requestBody
                , new ResponseObserver(context, (JSONObject response, boolean status) -> {
                    if (status) {
                        // Unlike the GET loaders, the rows sit under data.list, not directly under
                        // data.
                        List<Datadict> newList = JsonUtils.Companion.fromJsonList(response.getJSONObject("data").getString("list"), Datadict.class);
                        Datadict dictionary = new Datadict();
                        dictionary.setC_NAME("全部");
                        newList.add(0, dictionary);
                        ArrayList<String> names = new ArrayList<>();
                        ArrayList<String> ids = new ArrayList<>();
                        for (Datadict datadict : newList) {
                            names.add(datadict.getC_NAME());
                            ids.add(datadict.getC_VOUCHERID());
                        }
                        setNameAndId(i, names, ids);
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * tabName is the header text; dataId the picked id (null for a custom date range); start and
     * end carry the date range, a staff secondary id, a second-level brand id, or "" for the "不限"
     * brand.
     */
    public interface OnClickListener {
        void onClick(String tabName, String dataId, String start, String end);
    }

    /**
     * 获取车型
     */
    private View getCarType(int i) {
        // Builds the two-level brand picker; the main list is bound to the shared mainList that
        // getBrandBusinessImpl fills, and the second list stays hidden until a brand is picked.
        View inflate;
        if (fragment == null) {
            inflate = activity.getLayoutInflater().inflate(R.layout.selection_brand_car_type, null);
        } else {
            inflate = fragment.getLayoutInflater().inflate(R.layout.selection_brand_car_type, null);
        }
        mainlist = inflate.findViewById(R.id.main_lv);
        morelist = inflate.findViewById(R.id.more_lv);
        // Hidden first, so only the brand column shows until a brand other than "不限" is clicked.
        morelist.setVisibility(View.GONE);
        mainlist.setLayoutManager(new LinearLayoutManager(context));
        // mainAdapter holds mainList itself, so getBrandBusinessImpl's additions show once it
        // calls setList.
        mainAdapter = new MainAdapter(R.layout.item_car_type_main, mainList);
        mainlist.setAdapter(mainAdapter);

        mainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clearing first keeps the second column from mixing rows of two brands while the
                // new request is pending.
                listAddressStr.clear();
                for (BrandListBean beans : mainList) {
                    beans.setSelect(false);
                }
                mainList.get(position).setSelect(true);
                // Remembered so a later second-level click can send the brand id together with the
                // model id.
                carTypeCount = position;
                mainAdapter.notifyDataSetChanged();
                // "不限" reports at once with its id ("" from the inserted row) and "" as the second
                // id, and closes the bar without loading a second level.
                if ("不限".equals(mainList.get(position).getC_NAME())) {
                    if (onClickListener != null) {
                        onClickListener.onClick(headers[i], mainList.get(position).getC_ID(), "", null);
                        if (dropDownMenu != null) {
                            dropDownMenu.setMenuTitle(i, mainList.get(position).getC_NAME());
                            dropDownMenu.close();
                        } else {
                            dropDownMenuNoScreen.setMenuTitle(i, mainList.get(position).getC_NAME());
                            dropDownMenuNoScreen.close();
                        }
                    }
                } else {
                    //获取二级列表
                    morelist.setVisibility(View.VISIBLE);
                    // Other brands load their second level; the rows appear when the response
                    // arrives.
                    getBrandBusinessBy(mainList.get(position).getC_ID());
                }
            }
        });
        initAdapter(i);
        return inflate;
    }

    private void initAdapter(int header) {
        // The second-level adapter holds listAddressStr, the same list getBrandBusinessBy fills.
        morelist.setLayoutManager(new LinearLayoutManager(context));
        moreAdapter = new MoreAdapter(R.layout.item_car_type, listAddressStr);
        morelist.setAdapter(moreAdapter);
        moreAdapter.notifyDataSetChanged();
        moreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single selection: all rows are unselected before the clicked one is marked.
                for (BrandListBean beans : listAddressStr) {
                    beans.setSelect(false);
                }
                listAddressStr.get(position).setSelect(true);
                moreAdapter.notifyDataSetChanged();
                if (onClickListener != null) {
                    // Sends the brand id from carTypeCount as dataId and the model id as the third
                    // argument, then titles the tab with the model name.
                    onClickListener.onClick(headers[header], mainList.get(carTypeCount).getC_ID(), listAddressStr.get(position).getC_ID(), null);
                    if (dropDownMenu != null) {
                        dropDownMenu.setMenuTitle(header, listAddressStr.get(position).getC_NAME());
                        dropDownMenu.close();
                    } else {
                        dropDownMenuNoScreen.setMenuTitle(header, listAddressStr.get(position).getC_NAME());
                        dropDownMenuNoScreen.close();
                    }

                }

            }
        });
    }

    /**
     * Loads first-level brands once per initData; rows are appended to mainList, so a second
     * initialisation would append the list again.
     */
    private void getBrandBusinessImpl() {
        String url = "http://203.0.113.10:70/prod-api/api/masterdata/a706/pplist";
        ApiRequestManager.Companion.getInstance().getRequest(ipService, url
                , new ResponseObserver(context, (JSONObject response, boolean status) -> {
                    if (status) {
                        JSONObject jsonObject = response.getJSONObject("data");
                        List<BrandListBean> beans = JsonUtils.Companion.fromJsonList(jsonObject.getString("list"), BrandListBean.class);
                        BrandListBean brandListBeans = new BrandListBean(false);
                        brandListBeans.setC_ID("");
                        brandListBeans.setC_NAME("不限");
                        // Appended first, then "不限" goes to index 0, so it always leads the brand
                        // list.
                        mainList.addAll(beans);
                        mainList.add(0, brandListBeans);
                        // Needs mainAdapter, which getCarType assigns during the same
                        // initialisation.
                        mainAdapter.setList(mainList);
                    }
                }));
    }


    /**
     * Builds the API service all loaders use, with Gson conversion, RxJava2 call adapters and the
     * shared OkHttp client; init runs it before any request starts.
     */
    private void initRetrofit() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("http://203.0.113.10:70/prod-api/");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(OkHttpClientProvider.Companion.getClient(context));
        Retrofit build = retrofitBuilder.build();
        // Every request passes this service together with a full URL to ApiRequestManager.
        ipService = build.create(ApiService.class);
    }

    /**
     * Null until initRetrofit runs in the constructor.
     */
    protected ApiService ipService;

    private void getBrandBusinessBy(String C_ID) {
        // The chosen brand's id is put straight into the query string.
        String url = "http://203.0.113.10:70/prod-api/api/masterdata/a496/pplist?C_TYPE_DD_ID=" + C_ID;
        ApiRequestManager.Companion.getInstance().getRequest(ipService, url
                , new ResponseObserver(context, (JSONObject response, boolean status) -> {
                    if (status) {
                        JSONObject jsonObject = response.getJSONObject("data");
                        List<BrandListBean> beans = JsonUtils.Companion.fromJsonList(jsonObject.getString("list"), BrandListBean.class);
                        BrandListBean brandListBeans = new BrandListBean(false);
                        brandListBeans.setC_ID("");
                        brandListBeans.setC_NAME("不限");
                        // Appended to the list just cleared in the brand click, then "不限" with id
                        // "" goes to index 0.
                        listAddressStr.addAll(beans);
                        listAddressStr.add(0, brandListBeans);
                        moreAdapter.setNewData(listAddressStr);
                        moreAdapter.notifyDataSetChanged();
                    }
                }));
    }


    /**
     * Loads external companies of the given type code into a custom menu with "全部" first;
     * WARRANTY_COMPANY and INSURANCE_COMPANY pass different codes.
     */
    private void getOtherData(BaseQuickAdapter2 adapter, int i, String id) {
        String url = "http://203.0.113.10:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID=" + id;
        ApiRequestManager.Companion.getInstance().getRequest(ipService, url
                , new ResponseObserver(context, (JSONObject response, boolean status) -> {
                    if (status) {
                        JSONObject jsonObject = response.getJSONObject("data");
                        // Rows come from data.list; each row's C_ID becomes the id sent on click.
                        List<ThirdPartyBean> list = JsonUtils.Companion.fromJsonList(jsonObject.getString("list"), ThirdPartyBean.class);
                        ThirdPartyBean dictionary = new ThirdPartyBean();
                        dictionary.setC_NAME("全部");
                        list.add(0, dictionary);
                        ArrayList<String> names = new ArrayList<>();
                        ArrayList<String> ids = new ArrayList<>();
                        for (ThirdPartyBean newList : list) {
                            names.add(newList.getC_NAME());
                            ids.add(newList.getC_ID());
                        }
                        // The three-argument form, since these menus have no secondary ids.
                        setNameAndId(i, names, ids);
                        adapter.notifyDataSetChanged();
                    }
                }));
    }
}
