/*
 * Builds a customer-contact screen that reads two stored strings, a QQ service number and a
 * service email, from shared preferences. Each contact row is shown only when its stored value is
 * non-empty, and that value then replaces the text in its row's label. The title bar closes the
 * screen on action types 1 and 2. The title bar field is set only in initView, so bindEvent and
 * getCommonTitleBar depend on initView having run first.
 */
package com.garneto.app1.user.ui.account.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.utils.TextUtils
import com.gyf.immersionbar.ImmersionBar
import com.garneto.app1.common.base.SystemBarActivity
import com.garneto.app1.common.utils.AndroidSpUtils
import com.garneto.app1.common.widget.CommonTitleBar
import com.garneto.app1.user.R

class OnlineServiceActivity : SystemBarActivity() {

    private var commonTitleBar: CommonTitleBar? = null

    override fun bindEvent() {
        // Any other action type from the title bar is ignored.
        commonTitleBar!!.setListener { _, type, _ ->
            if (type == 2 ||
                type == 1
            ) {
                finish()
            }
        }
    }

    override fun getCommonTitleBar(): CommonTitleBar {
        return commonTitleBar!!
    }

    override fun getLayoutId(): Int {
        return R.layout.k_ve
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .init()
    }

    override fun initData() {

    }

    override fun initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar)
        val tvQQ = findViewById<TextView>(R.id.tv_qq)!!
        val tvMail = findViewById<TextView>(R.id.tv_email)!!
        val flQQ = findViewById<FrameLayout>(R.id.fl_qq)!!
        val flMail = findViewById<FrameLayout>(R.id.fl_mail)!!
        // The empty default means a missing key is handled the same way as an empty stored value.
        val qq = AndroidSpUtils.getString("SP_QQ_SERVICE", "")
        val mail = AndroidSpUtils.getString("SP_EMAIL_SERVICE", "")
        if (!TextUtils.isEmpty(qq)) {
            flQQ.visibility = View.VISIBLE
        } else {
            flQQ.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(mail)) {
            flMail.visibility = View.VISIBLE
        } else {
            flMail.visibility = View.GONE
        }

        // When the value is empty, the label keeps its current text from the layout. Its row is
        // already hidden in that case.
        tvQQ.text = if (TextUtils.isEmpty(qq)) {
            tvQQ.text
        } else {
            qq
        }
        tvMail.text = if (TextUtils.isEmpty(mail)) {
            tvMail.text
        } else {
            mail
        }

    }

    companion object {
        /**
         * Only an explicit intent for this activity is built, with no extras, because the screen
         * reads everything it needs from preferences.
         */
        fun start(context: Context) {
            val intent = Intent(context, OnlineServiceActivity::class.java)
            context.startActivity(intent)
        }
    }
}
