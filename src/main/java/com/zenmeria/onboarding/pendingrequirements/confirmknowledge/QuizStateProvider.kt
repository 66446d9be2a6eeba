/*
 * Shares quiz state within ConfirmKnowledgeScope; the BehaviorSubject starts with a non-final,
 * unsuccessful state and replays the latest state to each new subscriber.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge

import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.di.ConfirmKnowledgeScope
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@ConfirmKnowledgeScope
class QuizStateProvider @Inject constructor() {

    val subject: BehaviorSubject<QuizState> = BehaviorSubject.createDefault(QuizState(false))

    fun emit(quizState: QuizState) {
        subject.onNext(quizState)
    }
}
