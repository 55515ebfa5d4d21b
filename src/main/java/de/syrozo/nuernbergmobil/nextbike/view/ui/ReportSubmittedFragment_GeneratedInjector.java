/*
 * Declares one method that injects dependencies into a given ReportSubmittedFragment.
 */
package de.syrozo.nuernbergmobil.nextbike.view.ui;

public interface ReportSubmittedFragment_GeneratedInjector {
  void injectReportSubmittedFragment(ReportSubmittedFragment reportSubmittedFragment);
}
