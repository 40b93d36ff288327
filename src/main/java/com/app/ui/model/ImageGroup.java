/*
 * Data holder for a titled group of images; count is a separate field that nothing keeps in step
 * with images.
 */
package com.app.ui.model;

import com.app.config.entity.ImageEntity;

import java.util.List;

public class ImageGroup {

	public String title;

	public String subtitle;
	/**
	 * 图片数量
	 */
	public int count;
	/**
	 * 描述
	 */
	public String description;

	/**
	 * 图片列表
	 */
	public List<ImageEntity> images;


}
