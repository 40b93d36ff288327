/*
 * Serializable holder for an image configuration and one page of image results, with page index,
 * page size and total; it has no logic.
 */
package com.app.ui.model;

import com.app.config.Configs;
import com.app.config.entity.ImageEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageSettings implements Serializable {

	/**
	 * 影像基础配置
	 */
	public Configs configs;

	/**
	 * 影像列表
	 */
	public ArrayList<ImageEntity> images;

	/**
	 * 当前页
	 */
	public int pageIndex;
	/**
	 * 分页大小
	 */
	public int pageSize;

	public int total;

}
