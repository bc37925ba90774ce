/*
 * Serializable base type for model beans, so subclasses can be serialized.
 */
package com.drabevo.frtravel.model;

import java.io.Serializable;

/**
 * 实体类的基类，可在 Intent 中传递
 */
public class BaseBean implements Serializable{

	private static final long serialVersionUID = 1L;

}
