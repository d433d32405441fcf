/*
 * Shows an agreement screen with four clickable document titles and reject/agree buttons, and
 * remembers in shared preferences whether the user agreed. onCreate binds the views, turns the
 * titles in the intro text into links with spann, and loads the four HTML texts from assets. Each
 * link fills and shows one overlay frame, which the close button hides again. Agreeing stores the
 * flag through writeRMS and starts the next activity; on a later launch readRMS finds the stored
 * flag and onCreate skips the screen.
 */
package com.pelvavik.channel.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sg.userAgreement.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/* YhxyActivity :用户协议主界面，包括用户使用协议，隐私政策,儿童隐私保护，应用权限
 */
public class YhxyActivity extends Activity implements View.OnClickListener {

	/**
	 * Overlay that all four links share: one title view and one scrolling text view, so only one
	 * document is shown at a time.
	 */
	private FrameLayout xyframeLayout;
	private TextView xyTextView;
	/**
	 * HTML bodies read from assets in onCreate; the link click handlers read them, and they are
	 * empty if reading failed.
	 */
	private String yhxyHtml;
	private String yszcHtml;
	private String etysbhsmHtml;
	private String yyqxsmHtml;
	private TextView yhxyTitleTextView;
	
	private Button btnJj,btnTy,btnClose;
	
	private TextView yhxyTextView;

	/**
	 * Next screen, named by class name only, so setClassName needs it to exist in this application
	 * package.
	 */
	String MAIN_ACTIVITY = "com.sg.game.statistics.RequestPermissionsActivity";
	
	// 存放是否同意协议；1:同意
	static int agree = 0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		System.err.println("YhxyActivity aaaaaaaaaaaaaaaaaaaaaaaaaaaa");
		super.onCreate(savedInstanceState);
		
		getResources();
		getPackageName();
		
		System.err.println("YhxyActivity bbbbbbbbbbbbbbbbbbbbbb");
		// The layout must be set before any findViewById call below, or every lookup returns null.
		setContentView(R.layout.yhxy);

		System.err.println("YhxyActivity ccccccccccccccccccccccccccccccccccccc");
		xyframeLayout = (FrameLayout) findViewById(R.id.xyfl);
		System.err.println("YhxyActivity 1111111111111");
		yhxyTitleTextView = (TextView)findViewById(R.id.xytitle);
		System.err.println("YhxyActivity 22222222222222222");
		xyTextView = (TextView)findViewById(R.id.xyTxt);
		System.err.println("YhxyActivity 333333333333333333333");
		// The overlay starts hidden and is shown only by a link click.
		xyframeLayout.setVisibility(android.view.View.INVISIBLE);
		System.err.println("YhxyActivity 4444444444444444444444444");
		xyTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
		System.err.println("YhxyActivity ddddddddddddddddddddddddddddddddd");
		yhxyTextView = (TextView)findViewById(R.id.yhxyTxt);
		// spann reads yhxyTextView, so it must run after that view is looked up on the line above.
		spann();
		System.err.println("YhxyActivity eeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee");
		btnJj = (Button)findViewById(R.id.btnJj);
		btnTy = (Button)findViewById(R.id.btnTy);
		btnClose = (Button)findViewById(R.id.btnClose);
		
		btnJj.setOnClickListener(this);
		btnTy.setOnClickListener(this);
		btnClose.setOnClickListener(this);	
		
		System.err.println("YhxyActivity fffffffffffffffffffffffffffffffffff");

		
		yhxyHtml = getAseetTxt("yhxy/yhxy.txt");	
		yszcHtml = getAseetTxt("yhxy/yszc.txt");	
		etysbhsmHtml = getAseetTxt("yhxy/etysbhsm.txt");	
		yyqxsmHtml = getAseetTxt("yhxy/yyqxsm.txt");
		
		// 读取同意协议值，如果已同意，直接跳转到下一界面
		readRMS();
		// agree was just loaded from preferences, so a user who agreed earlier leaves this screen
		// at once, without pressing a button.
		if(agree == 1)
			toNextActivity();
	}

	/**
	 * Returns the asset's text with its lines joined and the line breaks dropped; on an
	 * IOException it returns whatever was read before the failure, or an empty string.
	 */
	private String getAseetTxt(String assetPath){

        //创建StringBuilder
		StringBuilder html = new StringBuilder();
		try {
			//获取assets资源管理器
			AssetManager assetManager = getAssets();
			//通过管理器打开文件并读取
            InputStream inputStream = assetManager.open(assetPath);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String result="";
            // readLine strips line terminators, so the HTML arrives as one line; Html.fromHtml
            // collapses the whitespace anyway.
            while ((result=bufferedReader.readLine())!=null)
            {
                html.append(result);
            }
		} catch (IOException e) {
			e.printStackTrace();
		}
		return html.toString();	
	}
	
	private void spann(){
		// Spans are placed by character offsets in this trimmed layout text, so each marker must
		// occur in it.
		String tmp = yhxyTextView.getText().toString().trim();
		SpannableStringBuilder style = new SpannableStringBuilder();    
		style.append(tmp);

		// The span end is the start plus the marker's length including the brackets: 6 characters
		// here and for the privacy policy, 10 for the children's statement, 8 for the permissions
		// statement.
		int open = tmp.indexOf("《用户协议》");
		style.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				String tmp = yhxyHtml;
				// Resets the scroll position so a newly opened document starts at its top, not
				// where the last one was left.
				xyTextView.scrollTo(0, 0);
				yhxyTitleTextView.setText("用户服务协议");
				xyTextView.setText(Html.fromHtml(tmp));
				xyframeLayout.setVisibility(android.view.View.VISIBLE);
            }
			
			@Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the azure colour without the default underline.
                ds.setColor(getResources().getColor(R.color.azure));
                ds.setUnderlineText(false);
            }
			
		}, open, open+6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		// lastIndexOf picks the last occurrence, unlike the first link, which uses indexOf.
		open = tmp.lastIndexOf("《隐私政策》");
		style.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				String tmp = yszcHtml;
				xyTextView.scrollTo(0, 0);
				yhxyTitleTextView.setText("隐私政策");
				xyTextView.setText(Html.fromHtml(tmp));
				xyframeLayout.setVisibility(android.view.View.VISIBLE);
            }
			
			@Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.azure));
                ds.setUnderlineText(false);
            }

		}, open, open+6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		open = tmp.lastIndexOf("《儿童隐私保护声明》");
		style.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				String tmp = etysbhsmHtml;
				xyTextView.scrollTo(0, 0);
				yhxyTitleTextView.setText("儿童隐私保护规则");
				xyTextView.setText(Html.fromHtml(tmp));
				xyframeLayout.setVisibility(android.view.View.VISIBLE);
            }	
			@Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.azure));
                ds.setUnderlineText(false);
            }
		}, open, open+10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		open = tmp.lastIndexOf("《应用权限声明》");
		style.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				String tmp = yyqxsmHtml;
				yhxyTitleTextView.setText("软件隐私权限说明");
				
				xyTextView.scrollTo(0, 0);
				xyTextView.setText(Html.fromHtml(tmp));
				xyframeLayout.setVisibility(android.view.View.VISIBLE);
            }
			
			@Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.azure));
                ds.setUnderlineText(false);
            }

		}, open, open+8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		// Without LinkMovementMethod the ClickableSpans would draw but never receive clicks.
		yhxyTextView.setMovementMethod(LinkMovementMethod.getInstance());
		yhxyTextView.setText(style, TextView.BufferType.SPANNABLE);		
	}
	
	/*
	 * 动作：点击“拒绝”，系统退出；
	 */
	private void onClickBtnJj(View v){	
		Log.i("YHXY", "拒绝用户协议");	   
		
        // Ends the whole process without writing the flag, so the screen appears again on the next
        // launch.
        System.exit(0);
	}
	
	/*
	 * 动作：点击“同意协议”  
	 * 功能：关闭本界面，进入程序主界面
	 */
	private void onClickBtnTy(View v){	   
		Log.i("YHXY", "同意用户协议");	   
		
		// rms Save agree state
		writeRMS();
		
		// to next activity
		toNextActivity();
		
	}
	
 	 /**
	 * 按钮监听事件
	 */
	@Override  
    public void onClick(View v) {    
		// Dispatches by view id, since one listener serves all three buttons.
		int id = v.getId();
		if (id == R.id.btnJj) {
			onClickBtnJj(v);
		} else if (id == R.id.btnTy) {
			onClickBtnTy(v);
		} else if (id == R.id.btnClose) {
			onClickBtnClose(v);
		}
	}
	
	private void onClickBtnClose(View view) {
		Log.i("YHXY", "关闭协议");
		// Only hides the overlay; its text stays and is replaced by the next link click.
		xyframeLayout.setVisibility(android.view.View.INVISIBLE);
	}
    
	private void toNextActivity(){		
		Intent intent = new Intent();
		// Resolves the class within this application's package via this context.
		intent.setClassName(this, MAIN_ACTIVITY);
        startActivity(intent);
        
		// Removes this screen from the back stack, so Back from the next screen does not return
		// here.
		finish();
	}
	
	/*
	 * read shared_prefs file
	 */
	public void readRMS() {
		
		SharedPreferences mySharedPreferences = getSharedPreferences("userAgreement", 
				YhxyActivity.MODE_PRIVATE);

		// Defaults to 0 when the key is absent, so a first launch counts as not agreed.
		agree = mySharedPreferences.getInt("agree", 0);

		System.err.println("readRMS agree:" + agree);

	}

	/*
	 * write shared_prefs file
	 */
	public void writeRMS() {	

		// Sets the static field too, so the in-memory flag matches what is stored.
		agree = 1;
		
		SharedPreferences mySharedPreferences = getSharedPreferences("userAgreement", 
				YhxyActivity.MODE_PRIVATE);
		
		SharedPreferences.Editor editor1 = mySharedPreferences.edit();
		editor1.putInt("agree", agree);
		// commit writes synchronously before toNextActivity runs, so the stored flag is in place
		// by the time this screen finishes.
		editor1.commit();
		
		System.err.println("writeRMS   agree:" + mySharedPreferences.getInt("agree", 0));
	}
}
