// Stand-in for the Baidu Location SDK's BDAbstractLocationListener (here a BDLocationListener, so one register method takes both).
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
