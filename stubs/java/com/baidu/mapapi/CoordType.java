// Stand-in for the Baidu Map SDK's CoordType: the coordinate system (the stand-ins use BD09LL only).
package com.baidu.mapapi;

public enum CoordType { BD09LL }
