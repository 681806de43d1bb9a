/*
 * Hosts one clue list page in a pager and reloads it on demand. initListener creates the single
 * ClueListFragment and its adapter. Later, three events each jump to tab 0 and call onLazyLoad on
 * that fragment: clearing the search field, a keyboard search action, and a matching return from
 * ClueAddActivity. The keyword is stored in this activity's own intent under SEARCH_NAMEORCONTACT
 * just before each reload.
 */
package com.zentafen.mcr_s5.activity.clue

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.FragmentListPagerAdapter2
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.blank.ClueListFragment
import com.zentafen.mcr_s5.binding.OrderDetailBinding
import com.zentafen.mcr_s5.custom.EditTextWatcher

/**
 * 线索列表
 */
class ClueListActivity : BaseActivity<OrderDetailBinding>() {

    /**
     * Pages of the pager; selectTab indexes this list directly, so tabIndex must stay below its
     * size, which is one here.
     */
    private val fragments = ArrayList<Fragment>()

    private var tabIndex = 0

    override fun inflateBinding(): OrderDetailBinding {
        return OrderDetailBinding.inflate(layoutInflater)
    }

    private var searchText: String? = null  //查询关键字


    private fun initAuthApi() {
        fragments.add(ClueListFragment())
        binding?.pager?.adapter = FragmentListPagerAdapter2(supportFragmentManager, fragments)
    }



    override fun initListener() {
        initAuthApi()
    }

    /**
     * Moves the pager, then forces the page to load; the cast requires every page to be a
     * BaseFragment.
     */
    private fun selectTab(index: Int) {
        binding?.pager?.currentItem = index
        (fragments[index] as BaseFragment<*>).onLazyLoad()
    }

    override fun initData() {
        // 界面控件赋值
        binding?.linRight?.setOnClickListener {
            val intent = Intent()
            intent.putExtra("permissionCode", "crm:a413:add")
            startActivityForResultIfPermitted(ClueAddActivity::class.java, 12, intent)
        }

        // Only an empty field triggers a reload here; any other text is just stored in searchText
        // for the editor action to use.
        binding?.etSearch?.addTextChangedListener(EditTextWatcher(object : EditTextWatcher.OnTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchText = s.toString()
                if (TextUtils.isEmpty(searchText)) {
                    hideKeyboard()
                    // Stores the empty keyword, replacing any earlier one before the reload.
                    intent.putExtra("SEARCH_NAMEORCONTACT", searchText)
                    // 刷新对应的分类
                    selectTab(tabIndex)
                }
            }
        }))

        // Returns true in both branches, so every editor action is consumed even when it only
        // shows the empty-input toast.
        binding?.etSearch?.setOnEditorActionListener { v, actionId, event ->
            if (TextUtils.isEmpty(searchText)) {
                toastUtils?.show(context!!, "请输入搜索内容")
            } else {
                hideKeyboard()
                intent.putExtra("SEARCH_NAMEORCONTACT", searchText)
                selectTab(tabIndex)
            }
            true
        }
    }

    override fun initView() {
        binding?.ivRightIcon?.setImageResource(R.mipmap.add_order)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result 24 for request 12 reloads the list; any other result leaves it as it is.
        if (requestCode == 12 && resultCode == 24) {
            selectTab(tabIndex)
        }
    }

}
