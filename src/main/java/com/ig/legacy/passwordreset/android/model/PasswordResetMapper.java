/*
 * Converts a password reset status to and from the server's reply by constant name. Each direction
 * reads the name of one enum and looks up the same name in the other with valueOf, which throws
 * IllegalArgumentException when that name is missing there.
 */
package com.ig.legacy.passwordreset.android.model;

import com.ig.legacy.api.clientsecurity.password.reset.model.PasswordResetJacksonStatus;
import com.ig.legacy.api.clientsecurity.password.reset.model.PasswordResetResponse;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.passwordreset.core.model.PasswordResetStatus;

/**
 * The status of the server's reply and the app's status share their names.
 */
public class PasswordResetMapper implements Mapper<PasswordResetStatus, PasswordResetResponse> {

    @Override
    public PasswordResetResponse toData(PasswordResetStatus modelObject) {
        return new PasswordResetResponse(PasswordResetJacksonStatus.valueOf(modelObject.name()));
    }

    @Override
    public PasswordResetStatus toModel(PasswordResetResponse dataObject) {
        return PasswordResetStatus.valueOf(dataObject.getPasswordResetStatus().name());
    }
}
