/*
 * Shows a search screen that swaps a QR capture fragment or an image-recognition fragment into
 * search_frame, following the radio group. The starting mode comes from the "searchType" extra.
 * "2" shows recognition type "2". "1" checks the second radio button and shows type "1". Any other
 * value leaves the frame empty until the user picks an option. Each pick builds a new fragment and
 * replaces the one in the frame, so only one search fragment is attached at a time.
 */
package com.zentafen.mcr_s5.activity.pickup

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.SelectorBinding
import com.zentafen.mcr_s5.capture.CameraSearchFragment
import com.zentafen.mcr_s5.capture.CaptureFragment

class ScanMergeActivity : BaseActivity<SelectorBinding>() {
    private lateinit var qrCodeFragment: CaptureFragment
    private lateinit var imageRecognitionFragment: CameraSearchFragment
    private var searchType: String? = null

    override fun initView() {
        // Drop the last child of the content view
        val mContentView = findViewById<View>(android.R.id.content) as ViewGroup
        // Removes whichever view was added to the content container last. For example, with two
        // children, index 1 is removed.
        mContentView.removeViewAt(mContentView.childCount - 1)
        applyStatusBarColor(resources.getColor(R.color.light_text, null))
        searchType = intent.getStringExtra("searchType")
    }

    override fun initListener() {
        if ("2".equals(searchType)) {
            showImageRecognition("2")
        } else if ("1".equals(searchType)) {
            // The child at index 1 is checked so that the visible selection matches the type "1"
            // fragment shown next.
            val view = binding?.radioGroup?.getChildAt(1) as RadioButton
            view.isChecked = true
            showImageRecognition("1")
        }
    }

    override fun inflateBinding(): SelectorBinding {
        return SelectorBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding?.radioGroup?.setOnCheckedChangeListener { group, checkedId ->
            onSearchTypeChecked(group, checkedId)
        }
    }

    private fun initAuthApi() {
        // A new CaptureFragment is built on every pick, and replace removes whatever fragment
        // search_frame held.
        qrCodeFragment = CaptureFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.search_frame, qrCodeFragment)
        transaction.commit()
    }

    private fun onSearchTypeChecked(group: RadioGroup, checkedId: Int) {
        // vin_search maps to "2", card_search to "1" and des_search to "3". scan_merge and
        // scan_search both show the QR capture fragment. Any other id changes nothing.
        when (checkedId) {
            R.id.vin_search -> {
                showImageRecognition("2")
            }

            R.id.card_search -> {
                showImageRecognition("1")
            }

            R.id.des_search -> {
                showImageRecognition("3")
            }

            R.id.scan_merge -> {
                initAuthApi()
            }

            R.id.scan_search -> {
                initAuthApi()
            }
        }
    }

    private fun showImageRecognition(type: String) {
        // The type string given to the constructor picks the recognition mode. The values used
        // here are "1", "2" and "3".
        imageRecognitionFragment = CameraSearchFragment(type)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.search_frame, imageRecognitionFragment)
        transaction.commit()
    }
}
