/*
 * Holds one WorkingOrderContainer, checked non-null when constructed, and writes into it from
 * onUpdate only when the streamed WO_CONTRACT_SIZE field reports a change, leaving the container
 * untouched for every other field.
 */
package com.ig.legacy.streamable;

import com.ig.legacy.android.controller.order.WorkingOrderContainer;
import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.Streamable;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo;
import com.ig.legacy.android.lightstreamer.SchemaBasedUpdateInfo;
import com.ig.utils.Validate;

/**
 * Updates a working order's formatted contract size from streamed updates.
 */
public class WorkingOrderStreamable extends Streamable {

  /**
   * Target of every write from onUpdate; it is fixed at construction and cannot be replaced
   * afterwards.
   */
  private final WorkingOrderContainer workingOrderContainer;

  public WorkingOrderStreamable(WorkingOrderContainer workingOrderContainer) {
    Validate.notNull(workingOrderContainer);

    this.workingOrderContainer = workingOrderContainer;
  }

  @Override
  public void onUpdate(UpdateInfo updateInfo) {
    // The cast assumes updates arrive as SchemaBasedUpdateInfo; any other UpdateInfo subtype
    // raises ClassCastException here.
    SchemaBasedUpdateInfo schemaInfo = (SchemaBasedUpdateInfo) updateInfo;

    // Updates that change only other fields skip the write, so the container is not reset to the
    // same size on each of them.
    if (schemaInfo.hasChanged(Fid.WO_CONTRACT_SIZE)) {
      // The streamed value is stored as the formatted size exactly as received, with no parsing.
      workingOrderContainer.setSizeFormatted(schemaInfo.getValue(Fid.WO_CONTRACT_SIZE));
    }
  }
}
