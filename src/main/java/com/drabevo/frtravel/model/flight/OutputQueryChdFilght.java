/*
 * Holds a child-fare query reply: message, status code and one ChdCwinfo result, each set through
 * a setter.
 */
package com.drabevo.frtravel.model.flight;

/**
 * 儿童舱位查询结果
 */
public class OutputQueryChdFilght {
	private String msg;
	private String retcode;
	private ChdCwinfo chdCwinfo;

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	public void setChdCwinfo(ChdCwinfo chdCwinfo) {
		this.chdCwinfo = chdCwinfo;
	}
}
