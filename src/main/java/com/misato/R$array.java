package com.misato;

/**
 * Array IDs all begin with 0x7f07, and their low 16 bits run from 0x0000 to 0x0006.
 */
public final class R$array {

	/**
	 * 本地电话簿的菜单列表
	 */
	public final static int calllog_menu = 0x7f070002;

	/**
	 * 配置CPIM的状态码
	 */
	public final static int sipstatuscode = 0x7f070000;

	/**
	 * 配置CPIM的状态码对应的文字描述
	 */
	public final static int sipstatuscomment = 0x7f070001;

	public final static int share_options = 0x7f070003;

	public final static int remind_resouce = 0x7f070004;

	public final static int timeout_warn = 0x7f070005;

	public final static int week = 0x7f070006;

	public R$array() {
	}

}
