/*
 * Shows a spend page and a recharge page in a ViewPager, with two tab labels and a month filter
 * row shown only on the spend page. The "index" extra is saved in currentIndex, which initView
 * uses to pick the starting page. Tab clicks only move the pager, and its page listener then calls
 * selectTab, so one path colors the tabs whether the user taps or swipes. Picking a month in the
 * wheel dialog sets the filter label and passes the year and month to the spend fragment.
 */
package com.garneto.app1.user.ui.tk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garneto.app1.baselib.widget.wheel.DateTimeWheelDialog;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseFragmentAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;
import com.garneto.app1.user.widget.RechargeFragment;
import com.garneto.app1.user.widget.SpendFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BallSpendDetailActivity extends SystemBarActivity
{
	/**
	 * Page positions, matching the order of the fragments list and the "index" extra.
	 */
	public static final int IS_SPEND = 0;
	public static final int IS_RECHARGE = 1;

	private CommonTitleBar commonTitleBar;
	private TextView tvSpend, tvRecharge, tvDate, tvWd;
	private ViewPager vpSend;
	private LinearLayout llDate;
	/**
	 * Position of the page on screen; selectTab updates it, and the month callback uses it to find
	 * the fragment to update.
	 */
	private int currentIndex = 0;
	/**
	 * Order matters: position 0 is the spend fragment and position 1 the recharge fragment,
	 * matching the tab clicks and selectTab.
	 */
	private List<Fragment> fragments = new ArrayList<>();
	/**
	 * Last confirmed month, with months counted from 1; both stay 0 until the user first confirms
	 * a month.
	 */
	private int selectYear, selectMon;


	/**
	 * The selected tab gets the highlight color and the other gets gray; the date row is hidden on
	 * the recharge page, so months are only picked from the spend page.
	 */
	private void selectTab(int index)
	{
		currentIndex = index;
		tvSpend.setTextColor(index == 0 ? Color.rgb(0xBF, 0x7B, 0x31) : Color.rgb(0x99, 0x99, 0x99));
		tvRecharge.setTextColor(index == 1 ? Color.rgb(0xBF, 0x7B, 0x31) : Color.rgb(0x99, 0x99, 0x99));
		llDate.setVisibility(currentIndex == 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Allowed range runs from January 1 ten years back to now; the wheel opens on the last
	 * confirmed month, or on the current month before any is confirmed.
	 */
	private void timeSelect()
	{
		final Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		Date endDate = cal.getTime();
		cal.set(Calendar.YEAR, year - 10);
		cal.set(Calendar.MONTH, 0);//Java月份从0开始算
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		Date startDate = cal.getTime();
		final DateTimeWheelDialog wheelDialog = new DateTimeWheelDialog(this);
		wheelDialog.setItemSpacing((int) getResources().getDimension(R.dimen.dp_30));
		wheelDialog.show();
		wheelDialog.setTitle("选择时间");
		wheelDialog.setShowMode(1);
		wheelDialog.setCancelButton("取消", new DateTimeWheelDialog.OnClickCallBack()
		{
			@Override
			public boolean onClick(View v, @NonNull Date date)
			{
				if (wheelDialog != null)
				{
					wheelDialog.dismiss();
				}
				return false;
			}
		});
		wheelDialog.setOkButton("确定", new DateTimeWheelDialog.OnClickCallBack()
		{
			@Override
			public boolean onClick(View v, @NonNull Date date)
			{
				if (wheelDialog != null)
				{
					wheelDialog.dismiss();
				}
				Calendar calendar = Calendar.getInstance();
				int nowYear = calendar.get(Calendar.YEAR);
				// Adds 1 so the month can be compared with the 1-based selectMon.
				int nowMon = calendar.get(Calendar.MONTH) + 1;
				calendar.setTime(date);
				selectYear = calendar.get(Calendar.YEAR);
				selectMon = calendar.get(Calendar.MONTH) + 1;
				// The label is "本月" for the current month, only the month within the current year,
				// and year plus month otherwise.
				if (nowMon == selectMon && nowYear == selectYear)
				{
					tvDate.setText("本月");
				}
				else if (nowYear == selectYear)
				{
					tvDate.setText(selectMon + "月");
				}
				else
				{
					tvDate.setText(selectYear + "年" + selectMon + "月");
				}
				// Only the spend fragment takes a date, so the recharge fragment is never updated
				// here.
				if (fragments.get(currentIndex) instanceof SpendFragment)
				{
					((SpendFragment) fragments.get(currentIndex)).setDate(selectYear, selectMon);
				}
				return false;
			}
		});
		wheelDialog.setDateArea(startDate, endDate, true);
		// Falls back to today's year and month while nothing is confirmed; selectMon is 1-based,
		// so 5 becomes Calendar month 4.
		cal.set(Calendar.YEAR, selectYear > 0 ? selectYear : year);
		cal.set(Calendar.MONTH, selectMon > 0 ? selectMon - 1 : month);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		Date nowDate = cal.getTime();
		wheelDialog.updateSelectedDate(nowDate);
		wheelDialog.show();
	}

	/**
	 * index 0 opens the spend page and 1 opens the recharge page.
	 */
	public static void toActivity(Activity activity, int index)
	{
		Intent intent = new Intent(activity, BallSpendDetailActivity.class);
		intent.putExtra("index", index);
		activity.startActivity(intent);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.k_v2;
	}

	@Override
	protected void initView()
	{
		commonTitleBar = findViewById(R.id.commonTitleBar);
		tvSpend = findViewById(R.id.tv_spend_detail);
		tvRecharge = findViewById(R.id.tv_recharge_detail);
		tvWd = findViewById(R.id.tv_wd_detail);
		llDate = findViewById(R.id.ll_spend_date);
		tvDate = findViewById(R.id.tv_date);
		vpSend = findViewById(R.id.vp_spend);
		tvWd.setText(StringChartEncrypt.tx + "记录");
		fragments.add(SpendFragment.newInstance(IS_SPEND));
		fragments.add(new RechargeFragment());
		BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
		vpSend.setAdapter(adapter);
		vpSend.setCurrentItem(currentIndex);
		// Called directly so the tabs match the starting page without waiting on the page
		// listener.
		selectTab(currentIndex);
	}

	@Override
	protected void bindEvent()
	{
		tvSpend.setOnClickListener(new OnMultiClickListener()
		{
			@Override
			public void onMultiClick(View v)
			{
				vpSend.setCurrentItem(0);
			}
		});

		tvRecharge.setOnClickListener(new OnMultiClickListener()
		{
			@Override
			public void onMultiClick(View v)
			{
				vpSend.setCurrentItem(1);
			}
		});
		commonTitleBar.setListener((v, action, tag) ->
		{
			// Action 2 closes the screen.
			if (action == 2)
			{
				finish();
			}
		});
		llDate.setOnClickListener(new OnMultiClickListener()
		{
			@Override
			public void onMultiClick(View v)
			{
				timeSelect();
			}
		});
		// Keeps tab colors and currentIndex in sync after both swipes and tab clicks.
		vpSend.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageSelected(int position)
			{
				selectTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});
	}

	@Override
	protected void initData()
	{

	}

	@Override
	protected void processClick(View v)
	{

	}

	@Override
	protected void getIntentData()
	{
		super.getIntentData();
		if (getIntent() != null)
		{
			// Falls back to the spend page when the extra is absent.
			currentIndex = getIntent().getIntExtra("index", 0);
		}
	}
}
