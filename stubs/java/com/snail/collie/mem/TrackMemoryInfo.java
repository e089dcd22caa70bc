// Stand-in for Collie com.snail.collie (not served): memory use of the app process.
package com.snail.collie.mem;

public class TrackMemoryInfo {
    public String procName;
    public String activityName;
    public long totalMemory;
    public long freeMemory;
    public long maxMemory;
}
