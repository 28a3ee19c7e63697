/*
 * Integer ids that data-binding code uses to name layout variables and bindable properties, such
 * as handler and rule, when it sets or notifies them.
 */
package com.lanvedor.auto.reply;

/**
 * A utility class to find out variables from DataBinding instances.
 */
public class BR {
  /**
   * Id 0 stands for every property, so notifying it refreshes all bindings.
   */
  public static final int _all = 0;

  public static final int contactCourtesyTime = 1;

  public static final int enabledForGroups = 2;

  public static final int finishTime = 3;

  public static final int groupsCourtesyTime = 4;

  public static final int handler = 5;

  public static final int isHelpUsEnabled = 6;

  public static final int presenter = 7;

  public static final int replyStyle = 8;

  public static final int replyText = 9;

  public static final int rule = 10;

  public static final int ruleName = 11;

  public static final int startTime = 12;
}
