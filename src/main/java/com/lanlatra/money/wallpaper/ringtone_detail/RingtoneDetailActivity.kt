/*
 * Shows ringtones in a ViewPager2 with margins and a custom page transform, opens it at a chosen
 * index, and loads a banner ad. The companion start method packs the list and index into intent
 * extras, and initViews reads them back with the same keys. initViews then sets the adapter and
 * scrolls to that index. The toolbar's up button finishes the activity.
 */
package com.lanlatra.money.wallpaper.ringtone_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import app.data.entity.ringtone.RingToneModel
import app.ui.ringtone.PageTransformer
import app.ui.ringtone.RingtoneDetailAdapter
import app.wallpaper.shared.core.base.BaseActivity
import com.google.android.gms.ads.AdRequest
import com.lanlatra.money.wallpaper.R
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdView
import java.util.ArrayList

class RingtoneDetailActivity : BaseActivity() {

    companion object {
        fun start(mContext : Context, position : Int, list: ArrayList<RingToneModel>) {
            Intent(mContext, RingtoneDetailActivity::class.java).run {
                // These keys must match the ones read in initViews.
                putExtra("key.extra.ringtone.details", list)
                putExtra("key.extra.ringtone.position", position)
                mContext.startActivity(this)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_ringtone_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        val toolbarDetails = findViewById<Toolbar>(R.id.toolbarDetails)
        val viewPager2 = findViewById<ViewPager2>(R.id.viewPager2)
        val moneyHeistRingToneAd = findViewById<AdView>(R.id.moneyHeistRingToneAd)
        setSupportActionBar(toolbarDetails)
        supportActionBar?.title = "Bela Ciao Songs"
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_back_24)

        // Turning off clipping and keeping up to 3 off-screen pages lets neighbouring pages stay
        // drawn beside the current one, where the transformers can show them.
        viewPager2.clipChildren = false
        viewPager2.clipToPadding = false
        viewPager2.offscreenPageLimit = 3
        val compositePageTransformer = CompositePageTransformer()
        // MarginPageTransformer takes pixels, so the gap between pages is 40 px whatever the
        // screen density.
        compositePageTransformer.addTransformer(MarginPageTransformer(40))
        compositePageTransformer.addTransformer(PageTransformer.instance)
        viewPager2.setPageTransformer(compositePageTransformer)

        if (intent.extras != null && !intent.extras!!.containsKey("key.extra.ringtone.details")) {
            Log.e("Detail", "extra is null")
        } else {
            // The extra is cast unchecked to ArrayList<RingToneModel>, the type start() puts in.
            val toneModels = intent.extras!!["key.extra.ringtone.details"] as ArrayList<RingToneModel>
            viewPager2.adapter = RingtoneDetailAdapter(toneModels)
            // Child 0 of ViewPager2 is its internal RecyclerView, so this turns off the overscroll
            // glow at both ends.
            viewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            // getInt returns 0 when the position extra is absent, so the pager then stays on the
            // first page; otherwise it scrolls smoothly to the given index.
            viewPager2.setCurrentItem(intent.extras!!.getInt("key.extra.ringtone.position"), true)
        }
        val request = AdRequest.Builder().build()
        moneyHeistRingToneAd.loadAd(request)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow closes this screen, and the superclass still gets the event afterwards.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
