package com.caldevia.siubl.aavfxa.pt.ho.model;

/**
 * 矩形
 */
public class Rect {
}
