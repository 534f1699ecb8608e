// Stand-in for the Baidu map SDK (CoordType): the coordinate systems the map accepts.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
