package com.melvetix.shuke.Interface;

import java.util.List;

/**
 * Called when image compression ends, with the thumbnail paths for the given position.
 */
public interface PsqCompressInterface {
    void commpressImgFinish(Integer position,List<String> thumbPaths);
}
