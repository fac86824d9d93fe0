package org.cocos2dx.lib;

/**
 * Stand-in for the Cocos2d-x engine's renderer: only the flag the game sets after a purchase.
 */
public class Cocos2dxRenderer {
    public static boolean is_vir;
}
