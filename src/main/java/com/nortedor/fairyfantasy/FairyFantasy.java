/*
 * Game activity that hands itself to Natives right after base creation, so Natives' static calls
 * reach it.
 */
package com.nortedor.fairyfantasy;

import android.os.Bundle;

import com.veltenix.util.Natives;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FairyFantasy extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Natives.setActivity(this);
    }
}
