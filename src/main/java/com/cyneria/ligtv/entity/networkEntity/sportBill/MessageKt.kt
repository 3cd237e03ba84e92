/*
 * Maps network Message objects, singly or as a list, to MessageViewEntity, copying fields in
 * order.
 */
@file:JvmName("MessageKt")

package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.MessageViewEntity

fun Message.messageToViewEntity() = MessageViewEntity(message, minute, period, second, time, type)

/**
 * Keeps the list order; an empty list gives an empty list.
 */
fun List<Message>.toMessagesViewEntityList() = this.map { it.messageToViewEntity() }
