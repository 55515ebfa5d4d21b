/*
 * Declares one method that injects dependencies into a given ReportProblemFragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface ReportProblemFragment_GeneratedInjector {
  void injectReportProblemFragment(ReportProblemFragment reportProblemFragment);
}
