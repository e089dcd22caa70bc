// Stand-in for Luban top.zibin.luban (not served): decides per path whether to compress.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
