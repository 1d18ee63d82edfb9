/*
 * Shows a tap-through sequence of images. The "type" extra picks the image set: the default of 1
 * keeps the three-image set, and any other value switches to the five-image set. Each tap on the
 * image view shows the next image, and a tap on the last image closes the activity.
 */
package com.garneto.app1.information

import android.widget.ImageView

import com.github.zalsabex.support.content.res.SkinCompatResources
import com.garneto.app1.common.base.SystemBarActivity

class MatchGuideActivity : SystemBarActivity() {
    companion object

    var imgArrayList = arrayOf(R.drawable.n_yh, R.drawable.n_yl, R.drawable.n_y0)
    var imgArrayList2 = arrayOf(R.drawable.n_yi, R.drawable.n_wy, R.drawable.n_ww, R.drawable.n_wm, R.drawable.n_we)

    override fun initView() {
        var i = intent?.extras?.getInt("type", 1) ?: 1
        if (i != 1) {
            imgArrayList = imgArrayList2
        }
        val ivImg = findViewById<ImageView>(R.id.iv_img)!!
        // The tag holds the current index as a string, starting at "0". With the three-image set,
        // taps move it 0→1→2, and the tap on index 2 finishes.
        ivImg.tag = "0"
        ivImg.setImageDrawable(SkinCompatResources.getDrawable(context, imgArrayList[0]))
        ivImg.setOnClickListener { v ->
            if (v.tag.toString().toInt() < imgArrayList.size - 1) {
                v.tag = v.tag.toString().toInt() + 1//未到最后一张就加载下一张图片
                ivImg.setImageDrawable(SkinCompatResources.getDrawable(context, imgArrayList[v.tag.toString().toInt()]))
            } else {
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.t_z
    }

    override fun bindEvent() {
    }

    override fun initData() {
    }
}
