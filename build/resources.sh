#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path
# (target/classes) and compiles the app's and the AARs' resources with Debian's aapt into R
# (target/generated-sources/r) and the resource package Robolectric loads (target/kixx.ap_), with
# the app's assets.
# Test-only AARs (Robolectric's androidx.test) are unpacked into target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
aars=$target/aars
mkdir -p $target/classes $target/generated-sources/r
for aar in $target/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  [ -d "$dir" ] && continue
  mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -e "$jar" ]; then unzip -qo "$jar" -d $target/classes; fi
  done
done
# Robolectric's own AARs (androidx.test) go on the test class path only.
mkdir -p $target/test-classes
for aar in $target/aar-test-files/*.aar; do
  if [ -e "$aar" ]; then unzip -p "$aar" classes.jar > $target/test-aar.jar && unzip -qo $target/test-aar.jar -d $target/test-classes; fi
done
rm -f $target/test-aar.jar
res=(-S src/main/res)
packages=com.onesignal
for dir in $aars/*/; do
  # androidx.core is here for flexbox's classes only; its resources repeat support-compat's.
  case $dir in */androidx.core.*) continue;; esac
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ "$pkg" != com.onesignal ]; then packages="$packages:$pkg"; fi
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" \
  -J $target/generated-sources/r -F $target/kixx.ap_
