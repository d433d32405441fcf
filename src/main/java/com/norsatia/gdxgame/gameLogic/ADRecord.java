/*
 * Stores how many times each advertisement reward has been claimed, plus one boolean flag, and
 * saves them as one fixed binary record. read and write handle the fields in the same order: three
 * ints, one boolean, then six ints. If the order changes in one method and not the other, every
 * later field reads back wrong. The getters only return fields. Each setter updates a field and
 * then saves record 1 from MyData.adRecord. Its values are therefore stored only when this
 * instance is MyData.adRecord.
 */
package com.norsatia.gdxgame.gameLogic;

import com.norsatia.gdxgame.core.util.GRecord;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ADRecord implements GRecord.RecordReader, GRecord.RecordWriter{
	
	private int adDiam;//广告领取钻石次数
	private int adGold;//广告领取金币次数
	private int adPower;//广告领取体力次数

	private boolean Adbox1;//广告领取木首开启
	private int    adwish;//广告领取祝福次数
	private int    aditem_relay;//广告领取接力道具次数
	private int    aditem_deathFly;//广告领取浮梦道具次数
	private int    aditem_shield;//广告免费盾
	private int    adfrag;
	private int    admount1;//广告领取坐骑碎片次数
	
	public int getAdDiam() {
		return adDiam;
	}

	public int getAdGold() {
		return adGold;
	}

	public int getAdPower() {
		return adPower;
	}

	public int getAdfrag() {
		return adfrag;
	}

	public int getAditem_deathFly() {
		return aditem_deathFly;
	}

	public int getAditem_relay() {
		return aditem_relay;
	}

	public int getAditem_shield() {
		return aditem_shield;
	}

	public int getAdmount1() {
		return admount1;
	}

	public int getAdwish() {
		return adwish;
	}

	public boolean isAdbox1() {
		return Adbox1;
	}
	
	/**
	 * @see GRecord.RecordReader#read(java.io.DataInputStream)
	 */
	@Override
	public void read( DataInputStream in) throws IOException {
		// Fields must be read in exactly the order write emits them. If the stream ends early,
		// readInt or readBoolean throws EOFException. Fields already read then keep their new
		// values, while the rest keep their old ones.
		adDiam = in.readInt();  
		adGold = in.readInt();  
		adPower= in.readInt();  
		// The boolean takes one byte between the first three 4-byte ints and the last six. A full
		// record is 12 + 1 + 24 = 37 bytes.
		Adbox1 = in.readBoolean();  
		adwish = in.readInt(); 
		aditem_relay = in.readInt(); 
		aditem_deathFly = in.readInt(); 
		aditem_shield = in.readInt(); 
		adfrag = in.readInt(); 
		admount1 = in.readInt(); 
		
	}

	/**
	 * Every setter assigns, then calls GRecord.writeRecord(1, MyData.adRecord), so the store holds
	 * the new value.
	 */
	public void setAdDiam( int adDiam) {
		this.adDiam = adDiam;
		// Every setter call triggers its own save, so changing five fields in a row writes the
		// record five times.
		GRecord.writeRecord(1, MyData.adRecord);
	}

	public void setAdGold( int adGold) {
		this.adGold = adGold;
		GRecord.writeRecord(1, MyData.adRecord);
	}

	public void setAdPower( int adPower) {
		this.adPower = adPower;
		GRecord.writeRecord(1, MyData.adRecord);
	}

	public void setAdbox1 ( boolean adbox1 ) {
		Adbox1 = adbox1;
		GRecord.writeRecord(1, MyData.adRecord);
	}

	public void setAdfrag ( int adfrag ) {
		this.adfrag = adfrag;
		GRecord.writeRecord(1, MyData.adRecord);
	}

	public void setAditem_deathFly( int aditem_deathFly ) {
		this.aditem_deathFly = aditem_deathFly;
		GRecord.writeRecord(1, MyData.adRecord);
	}

	public void setAditem_relay( int aditem_relay ) {
		this.aditem_relay = aditem_relay;
		GRecord.writeRecord(1, MyData.adRecord);
	}

	public void setAditem_shield( int aditem_shield ) {
		this.aditem_shield = aditem_shield;
		GRecord.writeRecord(1, MyData.adRecord);
	}

	public void setAdmount1( int admount1 ) {
		this.admount1 = admount1;
		GRecord.writeRecord(1, MyData.adRecord);
	}

	public void setAdwish( int adwish ) {
		this.adwish = adwish;
		GRecord.writeRecord(1, MyData.adRecord);
	}
	
	/**
	 * @see GRecord.RecordWriter#write(java.io.DataOutputStream)
	 */
	@Override
	public void write( DataOutputStream out ) throws IOException {
		// The write order must mirror read field for field, with the boolean in fourth position.
		// Otherwise a saved record cannot be loaded back correctly.
		out.writeInt(adDiam);  
		out.writeInt(adGold);  
		out.writeInt(adPower);  
		out.writeBoolean(Adbox1);  
		out.writeInt(adwish);
		out.writeInt(aditem_relay) ; 
		out.writeInt(aditem_deathFly); 
		out.writeInt(aditem_shield); 
		out.writeInt(adfrag); 
		out.writeInt(admount1); 
	}
}
