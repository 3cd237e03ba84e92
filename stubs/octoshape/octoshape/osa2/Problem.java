// Stand-in for the Octoshape SDK's Problem (not served). The stand-in system never reports one.
package octoshape.osa2;

public abstract class Problem {
    public abstract int getErrorCode();
    public abstract String getMessage();
    public abstract boolean hasProblemId(String problemId);
}
