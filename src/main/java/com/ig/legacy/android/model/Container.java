package com.ig.legacy.android.model;

import com.ig.legacy.network.errorhandler.GlobalErrors;

/**
 * Container for loaded data
 */
public interface Container<Model> {

  /**
   * Check if container is empty
   * 
   * @return true if container is empty
   */
  boolean isEmpty();

  /**
   * Set content as container
   * 
   * @param content
   *          - content
   */
  void setContent(Model content);

  /**
   * Set error data as container
   * 
   * @param errorData
   *          - error data
   */
  void setErrorData(GlobalErrors errorData);

  /**
   * Returns data about occurred error in Model. Return null if no
   * 
   * @return GlobalErrors - error data.
   */
  GlobalErrors getErrorData();
}
