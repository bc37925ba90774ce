/*
 * Only code, name and the new flag can be read back; alias, city and hot have setters only. equals
 * and hashCode use the code alone, so two instances with the same code are equal even if their
 * names differ. Two instances whose codes are both null are also equal. List lookups such as
 * indexOf therefore match by code.
 */
package com.drabevo.map;

/**
 * 机场列表项：代码、热门/新开标记来自服务器，名称、别名、城市来自 AirportList.json。
 * 两项代码相同即视为同一机场（按代码查找名称时用到）。
 */
public class AirportMapModel {
	private String code;
	private String name;
	private String alias;
	private String city;
	private int hot;
	private int isNew;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setHot(int hot) {
		this.hot = hot;
	}

	public int getNew() {
		return isNew;
	}

	public void setNew(int isNew) {
		this.isNew = isNew;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof AirportMapModel)) {
			return false;
		}
		String other = ((AirportMapModel) o).code;
		return code == null ? other == null : code.equals(other);
	}

	@Override
	public int hashCode() {
		return code == null ? 0 : code.hashCode();
	}
}
