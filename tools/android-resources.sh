#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources); can also be run by hand:
#   bash tools/android-resources.sh <basedir> <buildDir> <extraPackages a:b:c or "">
# 1. explodes every AAR that Maven copied to <buildDir>/aar/{main,test}
#    (main AARs: maven-dependency-plugin:copy artifactItems; test AARs: copy-dependencies, e.g. androidx.test:monitor)
# 2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes (test),
#    which javac and surefire already have on their class paths
# 3. runs Debian's aapt (v1) over src/main/res + every AAR's res/, writing R.java for the app package,
#    every AAR package that has an R.txt, and the extra packages, plus the resource APK target/app.ap_
set -euo pipefail
base=${1:?basedir}; build=${2:?buildDir}; extra=${3:-}
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }

# SmartRefresh's AARs are still built against android.support: Jetifier rewrites them to AndroidX
for aar in "$build"/aar/main/io.github.scwang90.*.aar; do
  [ -e "$aar" ] || continue
  java -cp "$build/jetifier/*" "$base/tools/Jetify.java" "$aar" "$aar.x" 2>/dev/null
  [ ! -e "$aar.x" ] || mv "$aar.x" "$aar"
done

ex=$build/aar/exploded
rm -rf "$ex"; mkdir -p "$ex" "$build/classes" "$build/test-classes"
res_args=(); pkgs=()
for kind in main test; do
  dest=$build/classes; [ "$kind" = test ] && dest=$build/test-classes
  for aar in "$build/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    d=$ex/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$dest"
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$dest"; done
    [ "$kind" = main ] || continue
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
    # a library that had an R class ships a non-empty R.txt; regenerate that R under its package
    if [ -s "$d/R.txt" ]; then
      pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
      [ -n "$pkg" ] && pkgs+=("$pkg")
    fi
  done
done
# AARs are built by aapt2; make their values XML digestible for aapt v1:
#  <id name="x"/> -> <item type="id" name="x"/>;  <attr name="android:foo" format="..."/> in a styleable -> no format
find "$ex" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
  s{<id(\s+)name="([^"]+)"\s*/>}{<item type="id"$1name="$2"/>}g;
  s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
  s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
#  forward references to ids declared later in the same layout: "@id/x" -> "@+id/x" (outside values*)
find "$ex" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
[ -n "$extra" ] && pkgs+=(${extra//:/ })
extra_args=()
[ ${#pkgs[@]} -gt 0 ] && extra_args=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")

gen=$build/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
# -S order = precedence: the app's res first, then the AARs (alphabetical by group.artifact);
# --auto-add-overlay lets later -S dirs add new resources; PNGs are crunched (9-patches need it)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$fw" \
  -J "$gen" \
  "${extra_args[@]}" \
  -F "$build/app.ap_"
