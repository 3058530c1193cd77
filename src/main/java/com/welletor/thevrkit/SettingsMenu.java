package com.welletor.thevrkit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

public class SettingsMenu
{
	/// @brief SettingsListener interface for receiving feedback from the settings menu
	public interface SettingsListener
	{
		/// @brief method that will be invoked when the settings menu expand
		void onMenuExpanded();
		
		/// @brief method that will be invoked when the settings menu collapse
		void onMenuCollapsed();
		
		/// @brief method that will be invoked when the user change the save original checkbox state
		///
		/// @param [in]: state - the new checkbox state value (true -> saving, false -> not saving)
		void onSaveOriginalsChanged(boolean state);

		/// @brief method that will be invoked when the user change the rotator mode checkbox state
		///
		/// @param [in]: mode - the new rotator mode value (true -> rotator mode, false -> normal capture mode)
		void onRotatorModeChanged(boolean mode);
		
		/// @brief method that will be invoked when the user change the fisheye lens
		///
		/// @param [in]: lens - the new lens that has been activated
		void onFisheyeLensChanged(FisheyeLens lens);
	}
	
    /// @brief FisheyeLens type: enum type to decide the type of lens to be used
	enum FisheyeLens
    {
        /// @brief 180ST fisheye lens
        FISHEYE_180ST,
        /// @brief 160M fisheye lens
        FISHEYE_160M,
    };
	
	private RelativeLayout menuLayout = null;
	private Context context = null;
	private DisplayMetrics displayMetrics = null;
	private boolean expanded = false;
	
	private int menuHeight = 0;
	private int rowCount = 5;
	
	private SharedPreferences preferences = null;
	private SettingsListener listener = null;
	
	private boolean clickable = true;
	
	private ImageView settingsButton = null;
	
	public SettingsMenu(Context _context, SettingsListener _listener)
	{
		context = _context;
		listener = _listener;
		displayMetrics = context.getResources().getDisplayMetrics();
		menuLayout = new RelativeLayout(context);
				
		preferences = context.getSharedPreferences("DMD_THEVRKIT_SETTINGS_PREFERENCES", Context.MODE_PRIVATE);
		
		int dpUnit = (int)displayMetrics.density;
		
		int generalMargin = dpUnit * 2;
		int textPadding = dpUnit * 4;
		
		menuHeight = getButtonSize().getHeight() * rowCount + rowCount * generalMargin;
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getMenuSize().getWidth(), getMenuSize().getHeight() + generalMargin);
		layoutParams.leftMargin = dpUnit * 10;
		menuLayout.setLayoutParams(layoutParams);
		
		menuLayout.setFocusable(false);
		
		menuLayout.setBackgroundResource(R.color.color_menu_light_gray);
		
		settingsButton = new ImageView(context);
		settingsButton.setId(IdGenerator.nextId());
		settingsButton.setImageResource(R.drawable.settings);
		
		RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(getButtonSize().getWidth(), getButtonSize().getHeight());
		btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		btnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		settingsButton.setLayoutParams(btnParams);
		settingsButton.setBackground(context.getDrawable(R.drawable.rounded_button));
		settingsButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (!clickable)
					return;

				toggleExpanded();
			}
		});
		
		menuLayout.addView(settingsButton);
		
		TextView collapseTxt = new TextView(context);
		collapseTxt.setId(IdGenerator.nextId());
		collapseTxt.setText(R.string.settings_menu_title_close);
		collapseTxt.setTextColor(Color.DKGRAY);
		
		RelativeLayout.LayoutParams collapseParams = new RelativeLayout.LayoutParams(getMenuSize().getWidth() - getButtonSize().getWidth() - textPadding, getButtonSize().getHeight());
		collapseParams.addRule(RelativeLayout.RIGHT_OF, settingsButton.getId());
		collapseParams.leftMargin = generalMargin;
		collapseParams.addRule(RelativeLayout.ALIGN_TOP, settingsButton.getId());
		
		collapseTxt.setBackgroundResource(R.color.color_menu_dark_gray);
		collapseTxt.setGravity(Gravity.CENTER_VERTICAL);
		collapseTxt.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
		collapseTxt.setPadding(textPadding, textPadding, textPadding, textPadding);
		collapseTxt.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		collapseTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		collapseTxt.setLayoutParams(collapseParams);
		collapseTxt.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (!clickable)
					return;

				toggleExpanded();
			}
		});
		menuLayout.addView(collapseTxt);
		
		final ToggleButton saveOriginalsToggle = new ToggleButton(context);
		saveOriginalsToggle.setId(IdGenerator.nextId());
		
		RelativeLayout.LayoutParams saveOriginalsParams = new RelativeLayout.LayoutParams(getButtonSize().getWidth(), getButtonSize().getHeight());
		saveOriginalsParams.addRule(RelativeLayout.ABOVE, settingsButton.getId());
		saveOriginalsParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		saveOriginalsParams.bottomMargin = generalMargin;
		
		saveOriginalsToggle.setShadowLayer(0, 0, 0, 0);
		saveOriginalsToggle.setLayoutParams(saveOriginalsParams);
		saveOriginalsToggle.setGravity(Gravity.CENTER);
		saveOriginalsToggle.setBackgroundDrawable(context.getDrawable(R.drawable.one_side_rounded_button));
		saveOriginalsToggle.setStateListAnimator(null);
		saveOriginalsToggle.setChecked(isSaveOriginals());
		saveOriginalsToggle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		saveOriginalsToggle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		saveOriginalsToggle.setTextColor(Color.DKGRAY);
		saveOriginalsToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (!clickable) {
					buttonView.setChecked(!isChecked); // the click is ignored
					return;
				}

				saveBoolean("DMD_THEVRKIT_SETTINGS_SAVE_ORIGINALS", saveOriginalsToggle.isChecked());
				
				if (listener != null)
					listener.onSaveOriginalsChanged(saveOriginalsToggle.isChecked());
			}
		});
		
		menuLayout.addView(saveOriginalsToggle);
		
		TextView saveOriginalsTitle = new TextView(context);
		saveOriginalsTitle.setId(IdGenerator.nextId());
		saveOriginalsTitle.setText(R.string.settings_save_originals);
		saveOriginalsTitle.setTextColor(Color.DKGRAY);
		
		RelativeLayout.LayoutParams saveOriginalsTitleParams = new RelativeLayout.LayoutParams(getMenuSize().getWidth() - getButtonSize().getWidth() - textPadding, getButtonSize().getHeight());
		saveOriginalsTitleParams.addRule(RelativeLayout.RIGHT_OF, saveOriginalsToggle.getId());
		saveOriginalsTitleParams.leftMargin = generalMargin;
		saveOriginalsTitleParams.addRule(RelativeLayout.ALIGN_TOP, saveOriginalsToggle.getId());
		
		saveOriginalsTitle.setBackgroundResource(R.color.color_menu_dark_gray);
		saveOriginalsTitle.setGravity(Gravity.CENTER_VERTICAL);
		saveOriginalsTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
		saveOriginalsTitle.setPadding(textPadding, textPadding, textPadding, textPadding);
		saveOriginalsTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		saveOriginalsTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		saveOriginalsTitle.setLayoutParams(saveOriginalsTitleParams);
		saveOriginalsTitle.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (!clickable)
					return;

				saveOriginalsToggle.setChecked(!(saveOriginalsToggle.isChecked()));
			}
		});
		
		menuLayout.addView(saveOriginalsTitle);

		final ToggleButton rotatorToggle = new ToggleButton(context);
		rotatorToggle.setId(IdGenerator.nextId());

		RelativeLayout.LayoutParams rotatorToggleParams = new RelativeLayout.LayoutParams(getButtonSize().getWidth(), getButtonSize().getHeight());
		rotatorToggleParams.addRule(RelativeLayout.ABOVE, saveOriginalsToggle.getId());
		rotatorToggleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		rotatorToggleParams.bottomMargin = generalMargin;

		rotatorToggle.setShadowLayer(0, 0, 0, 0);
		rotatorToggle.setLayoutParams(rotatorToggleParams);
		rotatorToggle.setGravity(Gravity.CENTER);
		rotatorToggle.setStateListAnimator(null);
		rotatorToggle.setBackgroundDrawable(context.getDrawable(R.drawable.one_side_rounded_button));
		rotatorToggle.setChecked(isRotatorMode());
		rotatorToggle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		rotatorToggle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		rotatorToggle.setTextColor(Color.DKGRAY);
		rotatorToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (!clickable) {
					buttonView.setChecked(!isChecked); // the click is ignored
					return;
				}

				saveBoolean("DMD_THEVRKIT_SETTINGS_ROTATOR_MODE", rotatorToggle.isChecked());

				if (listener != null)
					listener.onRotatorModeChanged(rotatorToggle.isChecked());
			}
		});

		menuLayout.addView(rotatorToggle);

		TextView rotatorTitle = new TextView(context);
		rotatorTitle.setId(IdGenerator.nextId());
		rotatorTitle.setText(R.string.settings_capture_mode);
		rotatorTitle.setTextColor(Color.DKGRAY);

		RelativeLayout.LayoutParams rotatorTitleParams = new RelativeLayout.LayoutParams(getMenuSize().getWidth() - getButtonSize().getWidth() - textPadding, getButtonSize().getHeight());
		rotatorTitleParams.addRule(RelativeLayout.RIGHT_OF, rotatorToggle.getId());
		rotatorTitleParams.leftMargin = generalMargin;
		rotatorTitleParams.addRule(RelativeLayout.ALIGN_TOP, rotatorToggle.getId());

		rotatorTitle.setBackgroundResource(R.color.color_menu_dark_gray);
		rotatorTitle.setGravity(Gravity.CENTER_VERTICAL);
		rotatorTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
		rotatorTitle.setPadding(textPadding, textPadding, textPadding, textPadding);
		rotatorTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		rotatorTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		rotatorTitle.setLayoutParams(rotatorTitleParams);
		rotatorTitle.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (!clickable)
					return;

				rotatorToggle.setChecked(!(rotatorToggle.isChecked()));
			}
		});

		menuLayout.addView(rotatorTitle);
		
		final ToggleButton fisheyeToggle = new ToggleButton(context);
		fisheyeToggle.setId(IdGenerator.nextId());
		
		RelativeLayout.LayoutParams fisheyeToggleParams = new RelativeLayout.LayoutParams(getButtonSize().getWidth(), getButtonSize().getHeight());
		fisheyeToggleParams.addRule(RelativeLayout.ABOVE, rotatorToggle.getId());
		fisheyeToggleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		fisheyeToggleParams.bottomMargin = generalMargin;
		
		fisheyeToggle.setShadowLayer(0, 0, 0, 0);
		fisheyeToggle.setLayoutParams(fisheyeToggleParams);
		fisheyeToggle.setGravity(Gravity.CENTER);
		fisheyeToggle.setStateListAnimator(null);
		fisheyeToggle.setTextOff("160M");
		fisheyeToggle.setTextOn("180S");
		fisheyeToggle.setBackgroundDrawable(context.getDrawable(R.drawable.one_side_rounded_button));
		fisheyeToggle.setChecked(getFisheyeLens() == FisheyeLens.FISHEYE_180ST);
		fisheyeToggle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		fisheyeToggle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		fisheyeToggle.setTextColor(Color.DKGRAY);
		fisheyeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (!clickable) {
					buttonView.setChecked(!isChecked); // the click is ignored
					return;
				}

				saveInt("DMD_THEVRKIT_SETTINGS_FISHEYE_LENS", (fisheyeToggle.isChecked() ? FisheyeLens.FISHEYE_180ST : FisheyeLens.FISHEYE_160M).ordinal());
				
				if (listener != null)
					listener.onFisheyeLensChanged(fisheyeToggle.isChecked() ? FisheyeLens.FISHEYE_180ST : FisheyeLens.FISHEYE_160M);
			}
		});
		
		menuLayout.addView(fisheyeToggle);
		
		TextView fisheyeTitle = new TextView(context);
		fisheyeTitle.setId(IdGenerator.nextId());
		fisheyeTitle.setText(R.string.settings_lens);
		fisheyeTitle.setTextColor(Color.DKGRAY);
		
		RelativeLayout.LayoutParams fisheyeTitleParams = new RelativeLayout.LayoutParams(getMenuSize().getWidth() - getButtonSize().getWidth() - textPadding, getButtonSize().getHeight());
		fisheyeTitleParams.addRule(RelativeLayout.RIGHT_OF, fisheyeToggle.getId());
		fisheyeTitleParams.leftMargin = generalMargin;
		fisheyeTitleParams.addRule(RelativeLayout.ALIGN_TOP, fisheyeToggle.getId());
		
		fisheyeTitle.setBackgroundResource(R.color.color_menu_dark_gray);
		fisheyeTitle.setGravity(Gravity.CENTER_VERTICAL);
		fisheyeTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
		fisheyeTitle.setPadding(textPadding, textPadding, textPadding, textPadding);
		fisheyeTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		fisheyeTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		fisheyeTitle.setLayoutParams(fisheyeTitleParams);
		fisheyeTitle.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (!clickable)
					return;

				fisheyeToggle.setChecked(!(fisheyeToggle.isChecked()));
			}
		});
		
		menuLayout.addView(fisheyeTitle);
		
		ImageView feedbackIcon = new ImageView(context);
		feedbackIcon.setId(IdGenerator.nextId());
		feedbackIcon.setImageResource(R.drawable.faq);
		
		RelativeLayout.LayoutParams feedbackParams = new RelativeLayout.LayoutParams(getButtonSize().getWidth(), getButtonSize().getHeight());
		feedbackParams.addRule(RelativeLayout.ABOVE, fisheyeToggle.getId());
		feedbackParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		feedbackParams.bottomMargin = generalMargin;
		feedbackIcon.setLayoutParams(feedbackParams);
		feedbackIcon.setBackground(context.getDrawable(R.drawable.one_side_rounded_button));
		feedbackIcon.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (!clickable)
					return;

				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.panoramaapp.example/faq.html"));
				context.startActivity(browserIntent);
			}
		});
		
		menuLayout.addView(feedbackIcon);
		
		TextView feedbackTitle = new TextView(context);
		feedbackTitle.setId(IdGenerator.nextId());
		feedbackTitle.setText(R.string.settings_faq);
		feedbackTitle.setTextColor(Color.DKGRAY);
		
		RelativeLayout.LayoutParams feedbackTitleParams = new RelativeLayout.LayoutParams(getMenuSize().getWidth() - getButtonSize().getWidth() - textPadding, getButtonSize().getHeight());
		feedbackTitleParams.addRule(RelativeLayout.RIGHT_OF, feedbackIcon.getId());
		feedbackTitleParams.leftMargin = generalMargin;
		feedbackTitleParams.addRule(RelativeLayout.ALIGN_TOP, feedbackIcon.getId());
		
		feedbackTitle.setBackgroundResource(R.color.color_menu_dark_gray);
		feedbackTitle.setGravity(Gravity.CENTER_VERTICAL);
		feedbackTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
		feedbackTitle.setPadding(textPadding, textPadding, textPadding, textPadding);
		feedbackTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		feedbackTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		feedbackTitle.setLayoutParams(feedbackTitleParams);
		feedbackTitle.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (!clickable)
					return;

				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.panoramaapp.example/faq.html"));
				context.startActivity(browserIntent);
			}
		});
		
		menuLayout.addView(feedbackTitle);
		
		animateMenu(false);
	}
	
	private void animateMenu(boolean expand)
	{	
		settingsButton.setBackground(context.getDrawable(expanded ? R.drawable.one_side_rounded_button : R.drawable.rounded_button));
	
		ValueAnimator widthAnimator = ValueAnimator.ofInt(menuLayout.getMeasuredWidth(), (expand ? getMenuSize() : getButtonSize()).getWidth());
		widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
		{
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator)
			{
				// get the current width
				int width = (Integer)valueAnimator.getAnimatedValue();

				// update the layout parameters
				ViewGroup.LayoutParams layoutParams = menuLayout.getLayoutParams();
				layoutParams.width = width;
				menuLayout.setLayoutParams(layoutParams);
			}
		});
		
		widthAnimator.setDuration(500);
		widthAnimator.start();
		
		menuLayout.animate().setDuration(500).translationY(expand ? 0 : -(getMenuSize().getHeight() - getButtonSize().getHeight())).setListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				super.onAnimationEnd(animation);
				
				if (listener != null)
				{
					if (expanded)
						listener.onMenuExpanded();
					else
						listener.onMenuCollapsed();
				}
			}
		});
	}
	
	private void saveInt(String name, int value)
	{
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putInt(name, value);
		
		editor.commit();
	}
	
	private void saveBoolean(String name, boolean value)
	{
		SharedPreferences.Editor editor = preferences.edit();
		
		editor.putBoolean(name, value);
		
		editor.commit();
	}
	
	private void toggleExpanded()
	{
		expanded = !expanded;
		
		animateMenu(expanded);
	}
	
	/// @brief method to change the stored save original option
	///
	/// This method only stores the value and will not invoke the SettingsListener
	///
	/// @param [in]: saveOriginals - the new save original option
	///
	/// @return <b>void</b>
	public void setSaveOriginals(boolean saveOriginals)
	{
		saveBoolean("DMD_THEVRKIT_SETTINGS_SAVE_ORIGINALS", saveOriginals);
	}
	
	/// @brief method to collapse the menu
	///
	/// @return <b>void</b>
	public void collapseMenu()
	{
		expanded = false;
		
		animateMenu(false);
	}
	
	/// @brief method to disable all clicks on the menu
	///
	/// @return <b>void</b>
	public void disableClicks()
	{
		clickable = false;
	}
	
	/// @brief method to enable all clicks on the menu
	///
	/// @return <b>void</b>
	public void enableClicks()
	{
		clickable = true;
	}
	
	/// @brief method to get the current FisheyeLens option
	///
	/// @return <b>FisheyeLens</b>	The current fisheye lens option
	public FisheyeLens getFisheyeLens()
	{
		int val = preferences.getInt("DMD_THEVRKIT_SETTINGS_FISHEYE_LENS", 0);
		
		switch (val)
		{
			case 0:
				return FisheyeLens.FISHEYE_180ST;
			case 1:
				return FisheyeLens.FISHEYE_160M;
		}
		
		return FisheyeLens.FISHEYE_180ST;
	}
	
	/// @brief method to get the current menu button size
	///
	/// @return <b>Size</b>	The size of a menu button
	public Size getButtonSize()
	{
		return new Size((int)(displayMetrics.density * 48), (int)(displayMetrics.density * 48));
	}
	
	/// @brief method to get the menu size when expanded
	///
	/// @return <b>Size</b>	The size of the menu in expanded mode
	public Size getMenuSize()
	{
		return new Size(displayMetrics.widthPixels / 2, menuHeight);
	}
	
	/// @brief method to get the ViewGroup of the settings menu
	///
	/// @return <b>ViewGroup</b>	The layout of the current settings menu
	public ViewGroup getMenuLayout()
	{
		return menuLayout;
	}
	
	/// @brief method to get the current PatchOption mode
	///
	/// @return <b>PatchOption</b>	The current PatchOption mode
	public PatchOption getPatchOption()
	{
		int val = preferences.getInt("DMD_THEVRKIT_SETTINGS_PATCH_OPTION_MODE", 0);
		
		switch (val)
		{
			case 0:
				return PatchOption.PATCH_OPTIONS_NONE;
			case 1:
				return PatchOption.PATCH_OPTIONS_SMART_FILL;
			case 2:
				return PatchOption.PATCH_OPTIONS_CUSTOM;
		}
		
		return PatchOption.PATCH_OPTIONS_NONE;
	}
	
	/// @brief method to get the if the menu is expanded or not
	///
	/// @return <b>bool</b>	The current expanded value (true -> the menu is expanded, false -> the menu is collapsed)
	public boolean isExpanded()
	{
		return expanded;
	}
	
	/// @brief method to get the stored patch mirror option
	///
	/// @return <b>bool</b>	The current mirror option
	public boolean isPatchMirror()
	{
		return preferences.getBoolean("DMD_THEVRKIT_SETTINGS_PATCH_OPTION_MIRROR", false);
	}

	/// @brief method to check the if rotater mode is on
	///
	/// @return <b>bool</b>	The current rotater mode
	public boolean isRotatorMode() {
		return preferences.getBoolean("DMD_THEVRKIT_SETTINGS_ROTATOR_MODE", false);
	}

	/// @brief method to get the current save original option
	///
	/// @return <b>bool</b>	The current save mode
	public boolean isSaveOriginals()
	{
		return preferences.getBoolean("DMD_THEVRKIT_SETTINGS_SAVE_ORIGINALS", false);
	}
	
	/// @brief method to change the FisheyeLens option
	///
	/// This method will change the fisheye option programmatically
	///
	/// @param [in]: lens - the new FisheyeLens option to use
	///
	/// @return <b>void</b>
	public void setFisheyeLens(FisheyeLens lens)
	{
		saveInt("DMD_THEVRKIT_SETTINGS_FISHEYE_LENS", lens.ordinal());
	}
	
	/// @brief method to change the PatchOption mode
	/// This method will change the patching options programmatically
	///
	/// @param [in]: option - the new PatchOption option to use
	/// @param [in]: mirror - the new mirror option to use
	///
	/// @return <b>void</b>
	public void setPatchOption(PatchOption option, boolean mirror)
	{
		saveInt("DMD_THEVRKIT_SETTINGS_PATCH_OPTION_MODE", option.ordinal());
		saveBoolean("DMD_THEVRKIT_SETTINGS_PATCH_OPTION_MIRROR", mirror);
	}

	/// @brief method to change rotator mode
	///
	/// This method will change the rotator mode programmatically
	///
	/// @param [in]: rotatorMode mode value to change
	///
	/// @return <b>void</b>
	public void setRotatorMode(boolean rotatorMode) {
		saveBoolean("DMD_THEVRKIT_SETTINGS_ROTATOR_MODE", rotatorMode);
	}
}
