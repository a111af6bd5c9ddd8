#!/usr/bin/env python3
"""Run by Maven (generate-sources), after the dependency plugin has copied every AAR to target/aar.

1. Unpacks each AAR and puts its classes.jar and libs/*.jar on the class path (into target/classes).
2. Links the app's resources with the AARs' through Debian's aapt (API 29): R.java for the app and for
   every library package (their code reads its own R), and the resource apk that Robolectric loads.
   The AARs' resources are copied first in the form that this aapt reads: <id> tags become <item type="id">, a
   dimension in per cent an item of format fraction,
   aapt2's <macro> values are put in where they are used, a styleable names each attribute once and gives
   the framework's attributes no format, a layout may name an id before the view that declares it, and
   folders for API levels above the framework's (v30 and up) and the framework attributes that it lacks
   are left out.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.abspath(__file__))
AARS = os.path.join(ROOT, "target", "aar")
LIB_RES = os.path.join(ROOT, "target", "aar-res")
CLASSES = os.path.join(ROOT, "target", "classes")
GEN = os.path.join(ROOT, "target", "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SKIPPED = re.compile(r"(^META-INF/.*\.(SF|RSA|DSA)$)|(^META-INF/versions/)|(^module-info\.class$)")


def unpack(aar):
    target = aar[:-len(".aar")]
    if not os.path.isdir(target):
        with zipfile.ZipFile(aar) as z:
            z.extractall(target)
    stamp = os.path.join(CLASSES, ".aar", os.path.basename(target))
    if not os.path.exists(stamp):
        jars = [os.path.join(target, "classes.jar")]
        libs = os.path.join(target, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(CLASSES, [n for n in z.namelist() if not SKIPPED.search(n)])
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, "w").close()
    return target


def framework_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x\w+ android:attr/(\w+)", dump))


def api_level(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


def drop_newer_attrs(text, known):
    newer = lambda name: name not in known
    text = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: "" if newer(m.group(1)) else m.group(0), text)
    text = re.sub(r'<item name="android:(\w+)">[^<]*</item>', lambda m: "" if newer(m.group(1)) else m.group(0), text)
    return re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: "" if newer(m.group(1)) else m.group(0), text)


def copy_res(source, dest, macros, known):
    os.makedirs(dest, exist_ok=True)
    for folder in sorted(os.listdir(source)):
        if api_level(folder) > 29:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(os.path.join(source, folder)):
            src, dst = os.path.join(source, folder, name), os.path.join(dest, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(src, dst)
                continue
            text = open(src, encoding="utf-8").read()
            text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
            text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            text = re.sub(r"<macro\s+name=\"([^\"]+)\">([^<]*)</macro>\s*",
                          lambda m: macros.__setitem__(m.group(1), m.group(2).strip()) or "", text)
            text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", once_each_attr, text, flags=re.S)
            for block in re.finditer(r'<declare-styleable name="(\w+)">(.*?)</declare-styleable>', text, flags=re.S):
                DROPPED.update((block.group(1), a) for a in re.findall(r'<attr name="android:(\w+)"', block.group(2))
                               if a not in known)
            text = drop_newer_attrs(text, known)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            open(dst, "w", encoding="utf-8").write(text)


# (styleable, attr) of framework attributes newer than the framework: the libraries' code still reads
# S_android_attr, which then gives the index of the library's own attr of that name (androidx's lStar ...)
DROPPED = set()


def alias_dropped_attrs():
    for dirpath, _, names in os.walk(GEN):
        for name in names:
            path = os.path.join(dirpath, name)
            text = open(path, encoding="utf-8").read()
            for styleable, attr in sorted(DROPPED):
                own = re.search(r"public static final int %s_%s = \d+;" % (styleable, attr), text)
                if own and "int %s_android_%s " % (styleable, attr) not in text:
                    text = text.replace(own.group(0), "%s\n        public static final int %s_android_%s = %s_%s;"
                                        % (own.group(0), styleable, attr, styleable, attr), 1)
            open(path, "w", encoding="utf-8").write(text)


def once_each_attr(match):
    seen = set()

    def keep(attr):
        name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return re.sub(r'\s*format="[^"]*"', "", attr.group(0)) if name.startswith("android:") else attr.group(0)
    return re.sub(r"<attr\b[^>]*?(/>|>.*?</attr>)", keep, match.group(0), flags=re.S)


def put_macros(folder, macros):
    def value(m):
        v = macros[m.group(1)]
        return re.sub(r"@macro/([\w.]+)", value, v)
    for dirpath, _, names in os.walk(folder):
        for name in names:
            if name.endswith(".xml"):
                path = os.path.join(dirpath, name)
                text = open(path, encoding="utf-8").read()
                if "@macro/" in text:
                    open(path, "w", encoding="utf-8").write(re.sub(r"@macro/([\w.]+)", value, text))


def main():
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(GEN, exist_ok=True)
    shutil.rmtree(LIB_RES, ignore_errors=True)
    res_args, packages, macros, known = [], set(), {}, framework_attrs()
    for aar in sorted(os.listdir(AARS)):
        if not aar.endswith(".aar"):
            continue
        target = unpack(os.path.join(AARS, aar))
        if os.path.isdir(os.path.join(target, "res")):
            dest = os.path.join(LIB_RES, os.path.basename(target))
            copy_res(os.path.join(target, "res"), dest, macros, known)
            res_args += ["-S", dest]
            manifest = open(os.path.join(target, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.add(re.search(r'package="([^"]+)"', manifest).group(1))
    put_macros(LIB_RES, macros)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", os.path.join(ROOT, "src/main/res"),
               *res_args, "-I", FRAMEWORK, "--extra-packages", ":".join(sorted(packages)),
               "-J", GEN, "-F", os.path.join(ROOT, "target", "resources.ap_")]
    code = subprocess.run(command).returncode
    alias_dropped_attrs()
    sys.exit(code)


if __name__ == "__main__":
    main()
