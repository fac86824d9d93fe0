package com.caldevia.siubl.aavfxa.pt.ho.model;

/**
 * 形状
 */
public abstract class Shape {
}
