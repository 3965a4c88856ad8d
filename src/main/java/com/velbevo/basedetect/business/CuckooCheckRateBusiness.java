package com.velbevo.basedetect.business;

/**
 * 通话费率检查业务（通话界面持有，尚无调用）
 */
public class CuckooCheckRateBusiness {
}
