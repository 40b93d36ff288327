/*
 * Serializable holder of five public fields: a file name, an id, a creation time, a selection flag
 * and a url.
 */
package com.app.test;

import java.io.Serializable;
import java.util.Date;

public class ChatSysAttachmentTest implements Serializable {

	public String attaFileName;
	public String attaId;
	public Date createTime;
	public boolean isSelect;
	public String url;
}
