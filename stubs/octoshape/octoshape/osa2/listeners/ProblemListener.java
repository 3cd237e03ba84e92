// Stand-in for the Octoshape SDK's ProblemListener (not served).
package octoshape.osa2.listeners;

import octoshape.osa2.Problem;

public interface ProblemListener {
    void gotProblem(Problem problem);
}
