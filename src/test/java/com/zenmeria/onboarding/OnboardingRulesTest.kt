/*
 * Checks onboarding rules that need no backend. It covers how a form's interop listener routes
 * incoming event texts, which pending requirements survive mapping, which prompt action a
 * requirement gets from its category and data, and which prelogin form takes precedence. Each test
 * builds the real objects directly and compares their output with literal expected values, so a
 * change in any rule shows up as a mismatch here.
 */
package com.zenmeria.onboarding

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.base.data.PreloginFormData
import com.zenmeria.onboarding.annualkyc.interactor.PreloginFormType
import com.zenmeria.onboarding.annualkyc.interactor.PreloginFormsParser
import com.zenmeria.onboarding.pendingrequirements.data.PendingRequirementsResponse
import com.zenmeria.onboarding.pendingrequirements.data.RequirementResponse
import com.zenmeria.onboarding.pendingrequirements.mapper.CategoryMapper
import com.zenmeria.onboarding.pendingrequirements.mapper.PendingRequirementsMapper
import com.zenmeria.onboarding.pendingrequirements.mapper.RequirementMapper
import com.zenmeria.onboarding.pendingrequirements.mapper.RequirementTypeMapper
import com.zenmeria.onboarding.pendingrequirements.model.ActionableRequirement
import com.zenmeria.onboarding.pendingrequirements.model.Category
import com.zenmeria.onboarding.pendingrequirements.model.Requirement
import com.zenmeria.onboarding.pendingrequirements.model.RequirementData
import com.zenmeria.onboarding.pendingrequirements.model.withPromptAction
import com.zenmeria.onboarding.web.BaseInteropListener
import com.zenmeria.onboarding.web.FormEventListener
import com.zenmeria.onboarding.web.IncomingInteropEvent
import com.zenmeria.onboarding.web.InteropDataParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class OnboardingRulesTest {

    @Test
    fun `a form's events reach its listener with their data, and other texts are left alone`() {
        // Collects the listener's callbacks in call order: "loaded" marks onAppLoaded, and every
        // other entry is the data string handed to onFormCompleted.
        val heard = mutableListOf<String?>()
        // An object expression with an empty body creates the listener from BaseInteropListener
        // itself, wired to the real event factory and a Jackson-backed data parser.
        val listener = object : BaseInteropListener<FormEventListener>(object : FormEventListener {
            override fun onAppLoaded() { heard += "loaded" }
            override fun onFormCompleted(formData: String?) { heard += formData }
        }, IncomingInteropEvent.Factory(), InteropDataParser(ObjectMapper())) {}

        // The event arrives in upper case, yet the assertion below expects "loaded", so event
        // names must be matched without regard to case.
        listener.handleEvent("APP/LOADED")
        // The data query value is raw JSON, and the assertion shows it reaches onFormCompleted as
        // the unparsed string, quotes included.
        listener.handleEvent("form/completed?data={\"accountId\":\"L1\"}")
        // Text the form does not handle makes handleEvent return false and adds nothing to heard.
        assertFalse(listener.handleEvent("chart/loaded"))
        assertEquals(listOf("loaded", "{\"accountId\":\"L1\"}"), heard)
        // Data that is not valid JSON gives null from extractValue instead of an exception.
        assertNull(InteropDataParser(ObjectMapper()).extractValue("flow/finished?data=not json", "outcome"))
    }

    @Test
    fun `only requirements of a known category with what the app needs to show them are pending`() {
        // CategoryMapper is passed twice: once inside RequirementMapper for each entry, and once
        // to the list mapper itself.
        val mapper = PendingRequirementsMapper(RequirementMapper(RequirementTypeMapper(), CategoryMapper()), CategoryMapper())
        // Six entries go in and only two come out. SOMEDAY is no known category, the quiz has no
        // URL, the employment check has an empty title, and CLIENT_AGREEMENTS is also dropped. The
        // static upload survives with no URL or text at all.
        val models = mapper.mapRequirements(PendingRequirementsResponse(listOf(
            RequirementResponse("DYNAMIC_DOCUMENT_UPLOAD", null, null, null, "SOMEDAY"),
            RequirementResponse("APPROPRIATENESS_QUIZ", null, "Quiz", null, "ACTIVATION"),
            RequirementResponse("CLIENT_AGREEMENTS", "https://x", "t", "d", "ACTIVATION"),
            RequirementResponse("CONFIRM_EMPLOYMENT", "https://x", "", "d", "VERIFICATION"),
            RequirementResponse("PRO_R2P", "https://x", "t", "d", "DEGRADATION"),
            RequirementResponse("STATIC_DOCUMENT_UPLOAD", null, null, null, "VERIFICATION")
        )))
        // PRO_R2P is reported under the requirement type PROFESSIONAL_FLOW, and the input order is
        // kept.
        assertEquals(listOf("PROFESSIONAL_FLOW DEGRADATION", "STATIC_DOCUMENT_UPLOAD VERIFICATION"), models.map { "${it.requirementType} ${it.category}" })
        // A response whose list is null maps to an empty list rather than failing.
        assertEquals(emptyList<Any>(), mapper.mapRequirements(PendingRequirementsResponse(null)))
    }

    @Test
    fun `how a requirement is put to the client follows its category`() {
        val activation = Requirement.DocumentUploadRequirement(Category.ACTIVATION, true)
        val degradation = Requirement.DocumentUploadRequirement(Category.DEGRADATION, true)
        val verification = Requirement.DocumentUploadRequirement(Category.VERIFICATION, false)
        // The cases trace the rule. Activation shows a dialog when the second data flag is false
        // and opens the requirement when it is true. Degradation opens straight away unless the
        // last argument is true. Verification does nothing. A false first data flag gives
        // DoNothing even for activation.
        assertEquals(ActionableRequirement.ShowDialog(activation), activation.withPromptAction(RequirementData(true, false), false))
        assertEquals(ActionableRequirement.OpenRequirement(activation), activation.withPromptAction(RequirementData(true, true), false))
        assertEquals(ActionableRequirement.OpenRequirement(degradation), degradation.withPromptAction(RequirementData(true, false), false))
        assertEquals(ActionableRequirement.DoNothing(degradation), degradation.withPromptAction(RequirementData(true, false), true))
        assertEquals(ActionableRequirement.DoNothing(verification), verification.withPromptAction(RequirementData(true, false), false))
        assertEquals(ActionableRequirement.DoNothing(activation), activation.withPromptAction(RequirementData(false, true), false))
    }

    @Test
    fun `the annual KYC review comes before the customer agreements, and other forms restrict nothing`() {
        val kyc = PreloginFormData("ANNUAL_KYC", false, "Review", "https://x/kyc")
        val agreements = PreloginFormData("CUSTOMER_AGREEMENTS", true, "Agreements", "https://x/a")
        val parser = PreloginFormsParser()
        // Agreements come first in the input list, yet the KYC form is returned, so precedence
        // follows form type, not position.
        assertEquals(PreloginFormType.KnowYourCustomerForm(kyc), parser.parse(listOf(agreements, kyc)))
        assertEquals(PreloginFormType.CustomerAgreementForm(agreements), parser.parse(listOf(agreements)))
        // An unrecognised form type with null title and URL yields NoForm.
        assertEquals(PreloginFormType.NoForm, parser.parse(listOf(PreloginFormData("SURVEY", true, null, null))))
    }
}
