package com.caldevia.siubl.aavfxa.pt.ho.model;

/**
 * 点
 */
public class Point {
}
