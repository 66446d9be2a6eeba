/*
 * JSON body holding the applicationUrl, read by JapaneseIdentityInteractor's mapper.
 */
package com.zenmeria.onboarding.dynamickyc.interactor

import com.fasterxml.jackson.annotation.JsonProperty

data class LiquidResponse(
        @JsonProperty("applicationUrl")
        val applicationUrl: String)
