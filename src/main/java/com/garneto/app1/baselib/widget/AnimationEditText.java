/*
 * Builds a labelled input field. The constructor that takes attributes inflates a label TextView
 * and a CommonEditText, copies the XML attributes onto them and installs listeners; the other
 * constructors do none of this, so both child fields stay null. When the field gains text, the
 * hint slides up as a label and fades in, and it slides down and fades out when the field empties.
 * With has_space false, an inner TextWatcher regroups the text into space-separated blocks of
 * space_length, and getText strips the spaces again.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.github.zalsabex.supportappcompat.widget.SkinCompatRelativeLayout;
import com.garneto.app1.baselib.R;

public class AnimationEditText extends SkinCompatRelativeLayout {


	private TextView hintView;
	private CommonEditText editText;
	private CharSequence hint;
	/**
	 * When non-empty, applyAttributes replaces the key listener with a DigitsKeyListener built
	 * from these characters.
	 */
	private String digits;
	private int topHintColor;
	private int hintColor;
	private int inputType;
	private float height;
	private int paddingTop;
	private int gravity;
	private int maxLines;
	private boolean showDelete;
	private boolean hasTopHints;
	private int maxLength;
	private float editTextSize;
	private float editTextHintSize;
	private float hintSize;
	/**
	 * Group size for automatic spacing, default 4; with has_space false it must be non-zero, since
	 * applyAttributes divides by it.
	 */
	private int spaceLength;
	/**
	 * False turns automatic grouping on; true leaves the text as typed.
	 */
	private boolean hasSpace;

	/**
	 * Applied only while the field holds non-blank text; null there restores the default face.
	 */
	private Typeface typeface = null;

	/**
	 * Read by the inner watcher on each callback, so it may be set at any time.
	 */
	private TextWatcher textWatcher;

	/**
	 * Must run first: it inflates the children and fills every field that applyAttributes and
	 * initListeners read. Absent attributes default to maxLength 15, spaceLength 4, grouping off
	 * and the top label on.
	 */
	private void initAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.AnimationEditText);

		//设置自定义控件样式
		LayoutInflater.from(context).inflate(R.layout.k_e,this);
		hintView = findViewById(R.id.textview);
		editText = findViewById(R.id.edittext);

		hint = typedArray.getString(R.styleable.AnimationEditText_android_hint);
		digits = typedArray.getString(R.styleable.AnimationEditText_android_digits);
		hintColor = typedArray.getColor(
				R.styleable.AnimationEditText_android_textColorHint, 0xFF959DB0);
		topHintColor = typedArray.getColor(
				R.styleable.AnimationEditText_hintTopColor, 0xFF959DB0);
		height = typedArray.getDimension(
				R.styleable.AnimationEditText_android_height, getResources().getDimension(R.dimen.dp_68));
		paddingTop = typedArray.getInteger(
				R.styleable.AnimationEditText_android_paddingTop, (int) getResources().getDimension(R.dimen.dp_32));
		inputType = typedArray.getInteger(
				R.styleable.AnimationEditText_android_inputType, 0);
		gravity = typedArray.getInteger(
				R.styleable.AnimationEditText_android_gravity,
				Gravity.CENTER);
		maxLines = typedArray.getInteger(
				R.styleable.AnimationEditText_android_maxLines, 1);
		showDelete = typedArray.getBoolean(
				R.styleable.AnimationEditText_show_delete, false);
		maxLength = typedArray.getInteger(
				R.styleable.AnimationEditText_android_maxLength, 15);
		spaceLength = typedArray.getInteger(R.styleable.AnimationEditText_space_length,4);
		hasSpace = typedArray.getBoolean(R.styleable.AnimationEditText_has_space, true);
		hasTopHints = typedArray.getBoolean(
				R.styleable.AnimationEditText_hasTopHints, true);

		editTextSize = typedArray.getDimension(R.styleable.AnimationEditText_editTextSize,
				getResources().getDimension(R.dimen.sp_16));
		editTextHintSize = typedArray.getDimension(R.styleable.AnimationEditText_editTextHintSize,
				getResources().getDimension(R.dimen.sp_16));
		hintSize = typedArray.getDimension(R.styleable.AnimationEditText_hintSize,
				getResources().getDimension(R.dimen.sp_10));
		typedArray.recycle();
	}

	/**
	 * 主动执行自定义属性
	 */
	private void applyAttributes() {
		hintView.setTextColor(topHintColor);
		hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX,hintSize);
		editText.setInputType(inputType);
		editText.setHintTextColor(hintColor);
		editText.setMaxLines(maxLines);
		int ally = 0;
		// Widens the length filter to fit the separators. With maxLength 15 and spaceLength 4, 15
		// / 4 adds 3, giving 18 characters: groups 4+4+4+3 plus three spaces.
		if(!hasSpace){				// 如果不需要输入空格  最大输入长度要加入多个空格的长度
			ally = maxLength / spaceLength;
		}
		InputFilter[] filters = {new InputFilter.LengthFilter(
				maxLength + ally)};
		editText.setFilters(filters);
		setEditTextHintSize(false);

		editText.setDelete(showDelete);

		if(!TextUtils.isEmpty(digits)){
			KeyListener keyListener = DigitsKeyListener.getInstance(digits);
			editText.setKeyListener(keyListener);
		}
	}

	/**
	 * Slides the label down by its own height while fading it out over 300 ms.
	 */
	private void fadeOutView(final TextView view) {
		AnimationSet animationSet = new AnimationSet(true);
		Animation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		translateAnimation.setRepeatMode(Animation.REVERSE);
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setRepeatMode(Animation.REVERSE);
		animationSet.setDuration(300);
		view.startAnimation(animationSet);
		// The timer matches the 300 ms animation, so the label is cleared and hidden once the fade
		// ends, unless the field has content again by then.
		new CountDownTimer(300, 300) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				// Trimmed, so text made only of spaces counts as empty and the label is still
				// removed.
				if (TextUtils.isEmpty(editText.getText().toString().trim())) {
					view.setText("");
					view.setVisibility(View.GONE);
				}
			}
		}.start();

	}

	/**
	 * The label is made visible first so that the slide up from one label height below, and the
	 * fade-in, are drawn.
	 */
	private void fadeInView(final TextView view) {
		view.setVisibility(View.VISIBLE);
		AnimationSet animationSet = new AnimationSet(true);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setDuration(300);
		view.startAnimation(animationSet);
	}

	/**
	 * Keeps any focus listener the edit text already has and calls it before the one from
	 * setOnEditTextFocusChangeListener. That one is read on each event, so it may be set after
	 * construction.
	 */
	private void initListeners() {
		final View.OnFocusChangeListener existingListener = editText
				.getOnFocusChangeListener();
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (existingListener != null) {
					existingListener.onFocusChange(v, hasFocus);
				}
				if (focusChangeListener != null) {
					focusChangeListener.onFocusChange(v, hasFocus);
				}
			}
		});
			//设置edittext输入框事件监听
			editText.addTextChangedListener(new TextWatcher() {

				// State shared by the three callbacks when has_space is false. beforeTextChanged
				// records the old length and space count, onTextChanged copies the new text and
				// sets needsReformat, and afterTextChanged consumes the flag.
				int beforeLength = 0, afterLength = 0;
				boolean needsReformat = false;
				int cp = 0;
				private StringBuffer digitsBuffer = new StringBuffer();
				private char[] chars;
				int spaceCount = 0;

				@Override
				public void afterTextChanged(Editable es) {
					// Runs before the label and spacing work, and again for the nested change that
					// a regroup's setText causes.
					if (textWatcher != null) {
						textWatcher.afterTextChanged(es);
					}

					int len = es.toString().trim().length();
					if (hasTopHints) {
						if (len == 0) {
							//当输入框无内容时 隐藏顶部提示文字
							fadeOutView(hintView);
						} else {
							// 有内容时  还原顶部提示文字
							if (TextUtils.isEmpty(hintView.getText())) {
								hintView.setText(hint);
								fadeInView(hintView);
							}
						}
					}
					if (len == 0) {
						editText.setTypeface(null);
					} else {
						editText.setTypeface(typeface);
					}

					//设置edittext&hint的字体大小
					setEditTextHintSize(len != 0);

					// Strips every space from the copied text, reinserts one after each group,
					// then restores the caret.
					if(needsReformat && !hasSpace){		//如果需要重置小键盘输入格式  需要加上空格
						cp = editText.getSelectionEnd();
						StringBuffer digits = digitsBuffer;
						for (int i = 0; i < digits.length();) {
							if (digits.charAt(i) == ' ') {
								digits.deleteCharAt(i);
							} else {
								i++;
							}
						}
						int mSpacingCount = 0; // number of separators inserted into digits
						for (int i = 0; i < digits.length(); i++) {
							// The k-th separator goes at k*(spaceLength+1)+spaceLength. With
							// spaceLength 4, "123456789" gets spaces at 4 and 9, giving "1234 5678
							// 9"; the loop bound grows with each insertion.
							if (i == spaceLength + spaceLength * mSpacingCount + mSpacingCount) {
								digits.insert(i, ' ');
								mSpacingCount++;
							}
						}
						// The caret moves right by the number of separators added. For example,
						// typing a fifth digit after "1234" turns 0 spaces into 1, so the caret
						// moves from 5 to 6. It is not moved left when separators disappear.
						if (mSpacingCount > spaceCount) {
							cp += (mSpacingCount - spaceCount);
						}

						chars = new char[digits.length()];
						digits.getChars(0, digits.length(), chars, 0);
						String str = digits.toString();
						// Clamped to 0..length because Selection.setSelection throws for an offset
						// outside the text.
						if (cp > str.length()) {
							cp = str.length();
						}else if (cp < 0){
							cp = 0;
						}

						// This setText re-enters all three callbacks while needsReformat is still
						// true. The nested onTextChanged therefore clears the flag and returns,
						// and the nested afterTextChanged skips regrouping.
						editText.setText(str);
						Selection.setSelection(editText.getText(), cp);
						needsReformat = false;
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {
					// The buffer is cleared so that onTextChanged holds only the new text; the
					// current spaces are counted for the caret shift.
					if(!hasSpace){
						beforeLength = s.length();
						if (digitsBuffer.length() > 0) {
							digitsBuffer.delete(0, digitsBuffer.length());
						}
						spaceCount = 0;
						for (int i = 0; i < s.length(); i++) {
							if (s.charAt(i) == ' ') {
								spaceCount++;
							}
						}
					}
					if (textWatcher != null) {
						textWatcher.beforeTextChanged(s, start, count, after);
					}
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
										  int count) {
					if(!hasSpace){
						afterLength = s.length();
						digitsBuffer.append(s.toString());
						// Skips regrouping when the length is unchanged, when the text is shorter
						// than one group (under 4 characters with spaceLength 4), or during a
						// regroup's nested pass. These cases return before the caller's
						// onTextChanged runs.
						if (afterLength == beforeLength || afterLength <= spaceLength - 1 || needsReformat) {
							needsReformat = false;
							return;
						}else {
							needsReformat = true;
						}
					}
					if (textWatcher != null) {
						textWatcher.onTextChanged(s, start, before, count);
					}
				}

			});
	}

	/**
	 * 设置editText & hintview的大小
	 */
	private void setEditTextHintSize(boolean haveContent) {
		// Uses the content size only when the field has text and that size differs from the hint
		// size. The hint is reapplied on every call.
		if (editTextSize != editTextHintSize && haveContent) {
			editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
		} else {
			editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextHintSize);
		}
		editText.setHint(hint);
	}

	/**
	 * Removes every space, inserted or typed; for example, "1234 5678" returns "12345678".
	 */
	public String getText() {
		return editText.getText().toString().replaceAll(" ","");
	}

	public void setTextWatcher(TextWatcher watcher) {
		textWatcher = watcher;
	}

	/**
	 * Also becomes the label text the next time the label fades in.
	 */
	public void setHint(CharSequence hint2) {
		hint = hint2;
		if (editText != null) {
			editText.setHint(hint);
		}
	}

	/**
	 * Only stored here; it reaches the edit text on the next text change.
	 */
	public void setInputTypeFace(Typeface typeface) {
		AnimationEditText.this.typeface = typeface;
	}

	public AnimationEditText(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		initAttributes(context, attrs);
		applyAttributes();
		initListeners();
		onInitialized();
	}

	public AnimationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void onInitialized() {

	}

	public void setOnEditTextFocusChangeListener(View.OnFocusChangeListener listener) {
		focusChangeListener = listener;
	}

	private View.OnFocusChangeListener focusChangeListener;

	public AnimationEditText(Context context) {
		super(context, null);

	}

	/**
	 * Does nothing for an index past the end of the text. Otherwise it moves the caret there and
	 * requests focus.
	 */
	public void setSelection(int index) {
		if (editText != null && editText.getText().length() >= index) {
			editText.setSelection(index);
			editText.setFocusable(true);
			editText.requestFocus();
		}
	}

	/**
	 * Passes through the inner watcher, so the label, typeface, size and grouping update as if the
	 * text were typed.
	 */
	public void setText(String text) {
		if (editText != null) {
			editText.setText(text);
		}
	}
}
