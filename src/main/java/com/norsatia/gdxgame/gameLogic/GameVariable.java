/*
 * Binds script variable names to fields. In each define method, attr set to true assigns the given
 * value and false just reads the current one. Either way the method returns the resulting value.
 * isTouch and isOver are static, so they are shared by every instance. defineBoolEX dispatches
 * indexed checks, where index 0 compares one event slot against an expected value.
 */
package com.norsatia.gdxgame.gameLogic;

import com.norsatia.gdxgame.core.script.GVariable;

public final class GameVariable extends GVariable {
	
	static public final int
		BOOL_EX_CHECK_EVENT_EQUALS			= 0;
	
	String
		id,
		name;
	
	int
		choice,
		temp;
	
	static boolean
		isTouch, isOver;
	
	byte event[] = new byte[300];
	
	short time[] = new short[10];
	
	public GameVariable() {}
	
	/**
	 * 判断事件是否相等
	 * @param index			事件下标
	 * @param eventResult	事件结果
	 * @return				事件是否相等
	 */
	public boolean checkEvent( int index, int eventResult ) {
		// The stored byte is sign-extended before comparing. Storing 200 keeps -56, so
		// checkEvent(i, 200) is then false. An index outside 0..299 throws
		// ArrayIndexOutOfBoundsException.
		return event[index] == eventResult;
	}

	@Override
	protected int defineArray( String name, int index, int value, boolean attr ) {
		if( name.equals("event") ) {
			// The value is narrowed to a byte, so anything outside -128..127 wraps. For example,
			// 300 is stored as 44.
			return event[index] = (byte)(attr ? value : event[index]);
		} else if( name.equals("time") ) {
			// 写入的值先截断为 byte
			return time[index] = (short)(attr ? (byte)value : time[index]);
		} else
			return 0;
	}
	
	@Override
	protected boolean defineBool( String name, boolean value, boolean attr ) {
		if( name.equals("isTouch") ) {
			System.out.println("defineBool : " + name + "   ,,,   " + value + "  ,,,  " + attr );
			return isTouch = attr ? value : isTouch;
		} else if( name.equals("isOver") ) {
			return (isOver = (attr ? value : isOver));
		} else
			return false;
	}
	
	@Override
	protected boolean defineBoolEX( int index, short data[] ) {
		switch( index ) {
		case BOOL_EX_CHECK_EVENT_EQUALS:
			// data[0] is the event index and data[1] is the expected result.
			return checkEvent(data[0], data[1]);
			
		default:
			return false;
		}
	}
	
	@Override
	protected float defineFloat( String name, float value, boolean attr ) {
		return 0;
	}
	
	@Override
	protected int defineInt( String name, int value, boolean attr ) {
		if( name.equals("temp") ) {
			return temp = attr ? value : temp;
		} else if( name.equals("choice") ) {
			return choice = attr ? value : choice;
		}
		
		// An unknown int name yields Integer.MAX_VALUE. Unknown array and boolean names yield 0
		// and false.
		return Integer.MAX_VALUE;
	}
	
	@Override
	protected String defineString( String name, String value, boolean attr ) {
		if( name.equals("id") ) {
			return id = attr ? value : id;
		} else if( name.equals("name") ) {
			return this.name = attr ? value : this.name;
		}
		
		// For an unknown name, the name itself comes back instead of a value.
		return name;
	}
}
