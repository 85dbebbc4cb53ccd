#!/usr/bin/env bash
# Compiles the app into target/classes; Maven runs it in the compile phase (pom.xml).
#  1. unpacks the AARs that Maven copied to target/aars: classes.jar into target/aar-classes (copied
#     into target/classes at the end, for the tests), res for aapt
#  2. aapt2 makes cn.ciciyy.cc.R (and each AAR's R) and the resource package target/app.ap_, with the
#     ids of the given R$*.java files fixed by a public.xml made from them (build/public.py)
#  3. kotlinc (kotlin-android-extensions reads the layouts) and javac compile src/main/java and
#     stubs/, less the files listed in build/out-of-build.txt
# `bash build/compile.sh --grow` (after one Maven build) also tries the files of that list and
# takes out of it those that now compile.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-classes $T/aar $T/gen/r $T/gen/res/values

# 1. AARs
pkgs=()
resdirs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$T/aar/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then
      unzip -qq -o "$d/classes.jar" -d $T/aar-classes -x 'META-INF/*' || true
      unzip -qq -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d $T/aar-classes 2>/dev/null || true  # Kotlin's top-level functions
    fi
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qq -o "$j" -d $T/aar-classes -x 'META-INF/*' || true; fi; done
    # Debian's aapt is older than these resources: it takes <item type="id"> for <id>
    [ -d "$d/res" ] && grep -rlZ '<id name=' "$d/res" | xargs -0 -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' || true
    touch "$d/.done"
  fi
  if [ -d "$d/res" ]; then
    resdirs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# 2. resources: Debian's aapt2 (its aapt insists that attr is the first type, and the given ids
# put anim there). Each res folder is compiled once; the AARs' and the app's are linked as overlays.
python3 build/public.py $T/gen/res/values/public.xml "${resdirs[@]/#-S/}" src/main/res
mkdir -p $T/flat
overlays=()
for r in "${resdirs[@]/#-S/}"; do
  [ -z "${r// /}" ] && continue
  z=$T/flat/$(basename "$(dirname "$r")").zip
  [ -f "$z" ] || aapt2 compile --dir "$r" -o "$z"
  overlays+=(-R "$z")
done
rm -f $T/flat/app.zip $T/flat/gen.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 compile --dir $T/gen/res -o $T/flat/gen.zip
rm -rf $T/gen/r/*
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -A src/main/assets --auto-add-overlay --no-version-vectors --manifest src/main/AndroidManifest.xml \
  -I $FRAMEWORK "${overlays[@]}" -R $T/flat/gen.zip -R $T/flat/app.zip \
  --extra-packages "$extra" --java $T/gen/r -o $T/app.ap_

# 3. sources: Glide's annotation processor makes GlideApp from the app's Glide module; then the rest
rm -rf $T/gen/glide; mkdir -p $T/gen/glide
javac -nowarn -proc:only -processorpath "$T/glide-compiler/compiler-4.12.0.jar:$(cat $T/classpath.txt)" -s $T/gen/glide \
  -cp "$T/aar-classes:$(cat $T/classpath.txt)" src/main/java/com/elnedex/view/glide/ImageGlideModule.java
python3 build/compile.py "$@"
cp -r $T/aar-classes/. $T/classes/
