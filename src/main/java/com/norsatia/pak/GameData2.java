/*
 * Keeps per-day game state in static fields and persists it as record SAVE_DAY. readDay loads the
 * fields, then isToday resets the daily flags if the saved day of the month differs from today,
 * then secondChange deducts the real time elapsed since saving from the saved countdown and pushes
 * the result to ADCountdown. writeDay stamps the current day and time, which the next readDay
 * compares against.
 */
package com.norsatia.pak;

import com.norsatia.gdxgame.core.util.ADCountdown;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;

public final class GameData2 {
	
	/**
	 * Record id passed to GRecord for the daily save.
	 */
	public static final int SAVE_DAY = 0;
	
	static boolean isNow = false;
	
	/**
	 * 数据版本
	 */
	private static int data_version = 0;
	
	/**
	 * 首次购买
	 */
	public static int firstBuy = 0;
	
	/**
	 *是否是首次复活
	 */
	public static boolean firstRelive = true;
	
	// 当前日期（月中的第几天）
	public static int day = 0;
	
	public static boolean jierilibao = true;	// 节日第
	
	public static boolean meirilibao = true;	// 每日
	
	public static int numerator = 0;			// 分子
	
	public static int denominator = 1;			// 分母
	
	public static boolean isThrough = false;	// 是否达到 （分子:分母）数值
	
	public static float curSec = 0;
	
	public static long second = 0;

	/**
	 * The daily flags are reset when the day of the month differs from the saved one, or whenever
	 * isNow is true.
	 */
	public static void isToday(){
		//日期变化，记录变化
		int day_c = Calendar.getInstance().get(Calendar.DAY_OF_MONTH); // 当前日期
		if(day_c != day || isNow){
			jierilibao = true;
			meirilibao = true;
			numerator = 0;
			denominator = 1;
			isThrough = false;
			firstRelive = true;	//每日复活条件限制
		}
	}
	
	/*
	 *每日数值记录的读档
	 */
	public static void readDay(){
		GRecord.readRecord(SAVE_DAY, new GRecord.RecordReader() {
			public void read(DataInputStream dis) throws IOException {
				// The version number is read only to keep the stream aligned; it is not checked.
				dis.readInt(); //版本号
				day = dis.readInt();
				jierilibao = dis.readBoolean();
				meirilibao = dis.readBoolean();
				numerator = dis.readInt();
				denominator = dis.readInt();
				isThrough = dis.readBoolean();
				firstRelive = dis.readBoolean();
				curSec = dis.readFloat();
				second = dis.readLong();
				System.err.println("day===============" + day);
				System.err.println("jierilibao===============" + jierilibao);
				System.err.println("meirilibao===============" + meirilibao);
			}
		});
		isToday();
		secondChange();	//计时变化
	}
	/**
	 * 计时器记录
	 */
	public static void secondChange(){
		long nowMillis = Calendar.getInstance().getTimeInMillis();
		// A countdown of zero or less is left untouched.
		if(curSec>0){
			// Elapsed time is truncated to whole seconds: with 30 saved and 12.5 s passed, 12 is
			// deducted, leaving 18.
			curSec -= (float)((nowMillis-second)/1000L);
			// ADCountdown is clamped to 0, but curSec itself can stay negative.
			if(curSec < 0) ADCountdown.setCurSec(0); 
			else ADCountdown.setCurSec(curSec);
		}
		System.err.println("++++++++++++++++++curSec:" + curSec);
	}
	
	
	/*
	 *每日数值记录的存档
	 */
	public static void writeDay(){
		GRecord.writeRecord(SAVE_DAY, new GRecord.RecordWriter() {
			public void write(DataOutputStream dos) throws IOException {
				dos.writeInt(data_version);
				Calendar calendar = Calendar.getInstance();
				// The saved day is always today's date, so the next readDay resets only on a later
				// day of the month.
				day = calendar.get(Calendar.DAY_OF_MONTH); // 当前日期
				dos.writeInt(day);
				dos.writeBoolean(jierilibao);
				dos.writeBoolean(meirilibao);
				dos.writeInt(numerator);
				dos.writeInt(denominator);
				dos.writeBoolean(isThrough);
				dos.writeBoolean(firstRelive);
				curSec = ADCountdown.getCurSec();
				dos.writeFloat(curSec);
				// The save time in milliseconds that secondChange measures elapsed time from.
				second = calendar.getTimeInMillis();
				dos.writeLong(second);
			}
		});
	}
}
