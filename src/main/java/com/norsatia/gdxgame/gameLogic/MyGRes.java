/*
 * Builds coin data and coin texture paths by prefixing fixed folders, and loads a coin texture as
 * a vertically flipped region.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norsatia.gdxgame.core.util.GRes;

public class MyGRes extends GRes {

	/** 金币信息数据路径 */
	static private final String
		FILE_PATH_DATA_CION		= "data/coin/",
		FILE_PATH_TEXTURE_CION	= "texture/coin/";
	
	/**
	 * 获取金币数据文件路径
	 * @param relativePath	相对路径
	 * @return	绝对路径
	 */
	static public String getDataCoinPath( String relativePath ) {
		// Plain concatenation with no separator added. For example, "a.txt" becomes
		// "data/coin/a.txt".
		return FILE_PATH_DATA_CION + relativePath;
	}
	
	/**
	 * 获取金币图片文件路径
	 * @param relativePath	相对路径
	 * @return	绝对路径
	 */
	static public String getTextureCoinPath( String relativePath ) {
		return FILE_PATH_TEXTURE_CION + relativePath;
	}
	
	static public TextureRegion loadCoinTexture( String relativePath ) {
		// Each call creates a new Texture that nothing here disposes. Whoever holds the region
		// must dispose its texture.
		Texture texture = new Texture(openFileHandle(getTextureCoinPath(relativePath)));
		TextureRegion tr = new TextureRegion(texture);
		// Flipping only vertically swaps the region's v coordinates, which turns the image upside
		// down.
		tr.flip(false, true);
		return tr;
	}
}
