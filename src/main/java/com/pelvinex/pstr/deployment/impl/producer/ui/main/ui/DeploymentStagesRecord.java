/*
 * Immutable value that pairs two DeploymentTarget stages with an int error code, compared and
 * hashed by all three fields.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the start stage, end stage and error code of a deployment.
 */
public final class DeploymentStagesRecord {
   private final DeploymentTarget startStage;
   private final DeploymentTarget endStage;
   private final int errorCode;

   public DeploymentStagesRecord(DeploymentTarget startStage, DeploymentTarget endStage, int errorCode) {
      Intrinsics.checkNotNullParameter(startStage, "startStage");
      Intrinsics.checkNotNullParameter(endStage, "endStage");
      this.startStage = startStage;
      this.endStage = endStage;
      this.errorCode = errorCode;
   }

   public final DeploymentTarget getEndStage() {
      return this.endStage;
   }

   public final int getErrorCode() {
      return this.errorCode;
   }

   public final DeploymentTarget getStartStage() {
      return this.startStage;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeploymentStagesRecord)) {
         return false;
      } else {
         DeploymentStagesRecord record = (DeploymentStagesRecord)other;
         // Reference comparison is exact for enum constants, since each constant has only one
         // instance.
         if (this.startStage != record.startStage) {
            return false;
         } else if (this.endStage != record.endStage) {
            return false;
         } else {
            return this.errorCode == record.errorCode;
         }
      }
   }

   @Override
   public int hashCode() {
      // For example, with start and end hashes s and e and error code 7, the result is (s*31 +
      // e)*31 + 7, because Integer.hashCode returns the value itself; swapping start and end
      // usually changes the result. Enum hashes are identity-based and differ between runs, so do
      // not persist this value.
      return ((this.startStage.hashCode() * 31 + this.endStage.hashCode()) * 31 + Integer.hashCode(this.errorCode));
   }

   @Override
   public String toString() {
      return "DeploymentStagesRecord(startStage=" + this.startStage + ", endStage=" + this.endStage + ", errorCode=" + this.errorCode + ')';
   }
}
